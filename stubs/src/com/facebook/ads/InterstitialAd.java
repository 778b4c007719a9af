// Stand-in for the Meta Audience Network SDK: see standin.StandIn.
package com.facebook.ads;

import android.content.Context;

import standin.StandIn;

public class InterstitialAd implements Ad {
    final String placementId;
    AbstractAdListener listener = new AbstractAdListener() {};
    boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(placementId, () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, AdError.NO_FILL));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Shows and returns true even when nothing is loaded; the SDK returns false then.
     */
    public boolean show() {
        loaded = false;
        StandIn.show("Meta interstitial", () -> listener.onInterstitialDisplayed(this), null,
                () -> listener.onInterstitialDismissed(this));
        return true;
    }
}
