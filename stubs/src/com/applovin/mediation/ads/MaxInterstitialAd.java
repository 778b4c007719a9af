// Stand-in for the AppLovin SDK (MAX and the plain interstitial): see standin.StandIn.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import standin.StandIn;

public class MaxInterstitialAd implements MaxAd {
    private final String adUnitId;
    MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(adUnitId, () -> {
            ready = true;
            listener.onAdLoaded(this);
        }, () -> listener.onAdLoadFailed(adUnitId, () -> "No fill: empty ad unit id"));
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows even when not loaded; the SDK shows only a ready ad.
     */
    public void showAd() {
        ready = false;
        StandIn.show(reward() == null ? "AppLovin interstitial" : "AppLovin rewarded",
                () -> listener.onAdDisplayed(this), reward(),
                () -> listener.onAdHidden(this));
    }

    Runnable reward() {
        return null;
    }
}
