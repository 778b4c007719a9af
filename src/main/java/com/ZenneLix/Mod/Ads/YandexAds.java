/*
 * Wraps Yandex Mobile Ads for banner, native, interstitial and rewarded ads, with ids from
 * Utils.data. Each interstitial or rewarded load builds a new SDK object, sets its unit id and
 * event listener, then loads. Both formats take listeners from one factory, which maps shown to
 * onInterDone, dismissed to onAdClosed, load failure to onAdFailed and reward to onAdComplete, so
 * onInterDone fires for rewarded ads too. Only the rewarded format has a show method here;
 * interstitialAd is public for callers to use directly.
 */
package com.ZenneLix.Mod.Ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.Utils;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.NativeBannerView;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

/** Yandex Mobile Ads, with the yandex_* ids of Utils.data. */
public class YandexAds {
    /**
     * Replaced on each loadInterstitial.
     */
    public InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;
    private OnAdListener mOnAdListener;

    public void loadBanner(Activity activity, Context context) {
        BannerAdView bannerAdView = new BannerAdView(context);
        bannerAdView.setAdUnitId(Utils.data.yandex_banner);
        bannerAdView.setAdSize(AdSize.BANNER_320x50);
        ((ViewGroup) activity.findViewById(R.id.banner_container)).addView(bannerAdView);
        bannerAdView.loadAd(new AdRequest.Builder().build());
    }

    public void loadNative(Activity activity, Context context) {
        loadNative(activity, (ViewGroup) activity.findViewById(R.id.native_ad_temp));
    }

    public void loadNative(Activity activity, ViewGroup slot) {
        // The native loader ignores failures, and each loaded ad is wrapped in a NativeBannerView
        // appended to slot without clearing it.
        NativeAdLoader loader = new NativeAdLoader(activity);
        loader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                NativeBannerView bannerView = new NativeBannerView(activity);
                bannerView.setAd(nativeAd);
                slot.addView(bannerView);
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {}
        });
        // The native unit id travels in the request configuration, not on the loader.
        loader.loadAd(new NativeAdRequestConfiguration.Builder(Utils.data.yandex_native).build());
    }

    public void loadInterstitial(Context context) {
        // Unit id and listener are set before loadAd so this load's events reach the listener.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(Utils.data.yandex_interstitial);
        interstitialAd.setInterstitialAdEventListener(eventListener());
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void loadRewarded(Context context) {
        // A new RewardedAd replaces any earlier one on each load.
        rewardedAd = new RewardedAd(context);
        rewardedAd.setAdUnitId(Utils.data.yandex_rewarded);
        rewardedAd.setRewardedAdEventListener(eventListener());
        rewardedAd.loadAd(new AdRequest.Builder().build());
    }

    /** False when no rewarded ad is loaded. */
    public boolean showRewarded() {
        // The field is null before any load, and isLoaded is false while a request is pending.
        if (rewardedAd == null || !rewardedAd.isLoaded()) return false;
        // The reference is kept after show; whether a second call shows again depends on isLoaded.
        rewardedAd.show();
        return true;
    }

    /**
     * Builds a fresh listener on each call. Load success is ignored, and every other event is
     * forwarded to mOnAdListener, which must be set before loading.
     */
    private RewardedAdEventListener eventListener() {
        return new RewardedAdEventListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onAdShown() {
                mOnAdListener.onInterDone();
            }

            @Override
            public void onAdDismissed() {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onRewarded(Reward reward) {
                mOnAdListener.onAdComplete();
            }
        };
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    /** onAdComplete: a rewarded ad earned its reward; onInterDone: the ad shows. */
    public interface OnAdListener {
        void onInterDone();

        void onAdComplete();

        void onAdFailed();

        void onAdClosed();
    }
}
