// Stand-in for the Google Mobile Ads (AdMob) SDK: see standin.StandIn.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import standin.StandIn;

public class NativeAdView extends TextView {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        StandIn.paint(this, "AdMob native", Color.rgb(13, 71, 161));
    }
}
