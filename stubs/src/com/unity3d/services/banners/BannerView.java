// Stand-in for the Unity Ads SDK: see standin.StandIn.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import standin.StandIn;

public class BannerView extends TextView {
    private final String placementId;

    /**
     * The size is ignored, while Unity sizes its banner from it; this view takes the height that
     * StandIn.paint sets.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void load() {
        StandIn.load(placementId, () -> StandIn.paint(this, "Unity banner", Color.rgb(34, 34, 34)),
                () -> setVisibility(View.GONE));
    }
}
