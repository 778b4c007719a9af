package com.applovin.sdk;

/** Stand-in for the AppLovin SDK (MAX and the plain interstitial): see standin.StandIn. */
public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
