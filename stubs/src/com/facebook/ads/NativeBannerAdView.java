// Stand-in for the Meta Audience Network SDK: see standin.StandIn.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import standin.StandIn;

public class NativeBannerAdView {
    /**
     * Ad and type go unused; the SDK renders the ad itself.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        TextView view = new TextView(context);
        StandIn.paint(view, "Meta native", Color.rgb(59, 89, 152));
        return view;
    }

    public enum Type { HEIGHT_100 }
}
