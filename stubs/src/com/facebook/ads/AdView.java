// Stand-in for the Meta Audience Network SDK: see standin.StandIn.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import standin.StandIn;

public class AdView extends TextView implements Ad {
    private final String placementId;

    /**
     * adSize is ignored; the SDK uses it for the banner height.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        StandIn.load(placementId, () -> StandIn.paint(this, "Meta banner", Color.rgb(66, 103, 178)),
                () -> setVisibility(View.GONE));
    }
}
