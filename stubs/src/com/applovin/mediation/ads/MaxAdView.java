// Stand-in for the AppLovin SDK (MAX and the plain interstitial): see standin.StandIn.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import standin.StandIn;

public class MaxAdView extends TextView {
    private final String adUnitId;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        StandIn.load(adUnitId, () -> StandIn.paint(this, "AppLovin banner", Color.rgb(0, 121, 107)),
                () -> setVisibility(View.GONE));
    }
}
