package com.applovin.sdk;

/** Stand-in for the AppLovin SDK (MAX and the plain interstitial): see standin.StandIn. */
public interface AppLovinAd {}
