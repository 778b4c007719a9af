// Stand-in for the Meta Audience Network SDK: see standin.StandIn.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends InterstitialAd {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
