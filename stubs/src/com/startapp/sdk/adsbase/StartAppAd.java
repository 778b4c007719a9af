// Stand-in for the StartApp (Start.io) SDK: see standin.StandIn. Loads need the app id given to init.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import standin.StandIn;

public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {}

    public void loadAd(AdEventListener listener) {
        StandIn.load(StartAppSDK.appId, () -> {
            ready = true;
            listener.onReceiveAd(this);
        }, () -> listener.onFailedToReceiveAd(this));
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows and returns true even when no ad is ready, while StartApp's showAd returns false when
     * nothing could be shown.
     */
    public boolean showAd(AdDisplayListener listener) {
        ready = false;
        StandIn.show("StartApp interstitial", () -> listener.adDisplayed(this), null,
                () -> listener.adHidden(this));
        return true;
    }
}
