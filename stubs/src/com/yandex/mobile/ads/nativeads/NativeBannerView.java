// Stand-in for the Yandex Mobile Ads SDK: see standin.StandIn.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import standin.StandIn;

public class NativeBannerView extends TextView {
    public NativeBannerView(Context context) {
        super(context);
    }

    public void setAd(NativeAd nativeAd) {
        StandIn.paint(this, "Yandex native", Color.rgb(153, 0, 0));
    }
}
