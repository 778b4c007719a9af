// Stand-in for the Yandex Mobile Ads SDK: see standin.StandIn.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;

import standin.StandIn;

public class BannerAdView extends TextView {
    private String adUnitId;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Empty here, so the size is not kept, while Yandex uses it to size the banner.
     */
    public void setAdSize(AdSize adSize) {}

    public void loadAd(AdRequest request) {
        StandIn.load(adUnitId, () -> StandIn.paint(this, "Yandex banner", Color.rgb(204, 0, 0)),
                () -> setVisibility(View.GONE));
    }
}
