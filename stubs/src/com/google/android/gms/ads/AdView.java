// Stand-in for the Google Mobile Ads (AdMob) SDK: see standin.StandIn.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import standin.StandIn;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; in the SDK the size must be set before loading.
     */
    public void setAdSize(AdSize adSize) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        StandIn.load(adUnitId, () -> StandIn.paint(this, "AdMob banner", Color.rgb(26, 115, 232)),
                () -> setVisibility(View.GONE));
    }
}
