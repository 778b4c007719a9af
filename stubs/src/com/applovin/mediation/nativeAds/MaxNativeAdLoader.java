// Stand-in for the AppLovin SDK (MAX and the plain interstitial): see standin.StandIn.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

import standin.StandIn;

/**
 * Loads offline, filling any non-blank ad unit id; AppLovin requests ads remotely.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(adUnitId, () -> listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {}),
                () -> listener.onNativeAdLoadFailed(adUnitId, () -> "No fill: empty ad unit id"));
    }
}
