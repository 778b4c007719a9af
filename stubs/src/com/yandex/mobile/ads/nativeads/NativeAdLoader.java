// Stand-in for the Yandex Mobile Ads SDK: see standin.StandIn.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;

import standin.StandIn;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {}

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        // Hands over a bare NativeAd with no content, while Yandex delivers the ad's assets.
        StandIn.load(configuration.adUnitId, () -> listener.onAdLoaded(new NativeAd()),
                () -> listener.onAdFailedToLoad(AdRequestError.NO_FILL));
    }
}
