package com.applovin.mediation;

/** Stand-in for the AppLovin SDK (MAX and the plain interstitial): see standin.StandIn. */
public interface MaxReward {}
