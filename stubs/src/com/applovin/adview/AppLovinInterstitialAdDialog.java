// Stand-in for the AppLovin SDK (MAX and the plain interstitial): see standin.StandIn.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import standin.StandIn;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener listener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.listener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        StandIn.show("AppLovin interstitial", () -> listener.adDisplayed(ad), null,
                () -> listener.adHidden(ad));
    }
}
