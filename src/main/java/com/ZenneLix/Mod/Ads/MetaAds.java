/*
 * Wraps Meta Audience Network for banner, native banner, interstitial and rewarded video, with ids
 * from Utils.data. Each load creates a new SDK object in a field and gives it an
 * AbstractAdListener that overrides only the events it needs. The OnAdListener receives closes,
 * rewarded-video completion and interstitial display; its interface has no failure event.
 * isInterLoaded follows the current interstitial from load to dismissal.
 */
package com.ZenneLix.Mod.Ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.Utils;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.facebook.ads.RewardedVideoAd;

/** Meta Audience Network ads, with the facebook_* ids of Utils.data. */
public class MetaAds {
    /**
     * Turns false when a load starts, true on onAdLoaded, and false again on dismissal. Public so
     * callers can gate their own show of interstitialAd.
     */
    public boolean isInterLoaded = false;
    public InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
    private OnAdListener mOnAdListener;

    public void loadFacebookBanner(Activity activity, Context context) {
        AdView adView = new AdView(context, Utils.data.facebook_banner, AdSize.BANNER_HEIGHT_50);
        ((ViewGroup) activity.findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();
    }

    public void loadFacebookNative(Activity activity, Context context) {
        loadFacebookNative(activity, (ViewGroup) activity.findViewById(R.id.native_ad_temp));
    }

    public void loadFacebookNative(Activity activity, ViewGroup slot) {
        // The native banner is rendered with the HEIGHT_100 template only after it loads. It is
        // appended to slot without clearing, so repeated loads stack.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, Utils.data.facebook_native);
        nativeBannerAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                slot.addView(NativeBannerAdView.render(activity, nativeBannerAd,
                        NativeBannerAdView.Type.HEIGHT_100));
            }
        });
        nativeBannerAd.loadAd();
    }

    public void loadInterstitial(Context context) {
        isInterLoaded = false;
        // Each call replaces the previous interstitial object and its listener.
        interstitialAd = new InterstitialAd(context, Utils.data.facebook_interstitial);
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                isInterLoaded = true;
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // onInterDone comes when the interstitial appears, ahead of the onAdClosed sent on
                // dismissal.
                mOnAdListener.onInterDone();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }
        });
        interstitialAd.loadAd();
    }

    public void loadRewarded(Context context) {
        // A new RewardedVideoAd per load, replacing any earlier one.
        rewardedVideoAd = new RewardedVideoAd(context, Utils.data.facebook_rewarded);
        rewardedVideoAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                mOnAdListener.onAdComplete();
            }

            @Override
            public void onRewardedVideoClosed() {
                mOnAdListener.onAdClosed();
            }
        });
        rewardedVideoAd.loadAd();
    }

    /** False when no rewarded ad is loaded. */
    public boolean showRewarded() {
        // Short-circuits: null gives false, not yet loaded gives false, and otherwise the result
        // of show() is returned.
        return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && rewardedVideoAd.show();
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    /** onAdComplete: a rewarded ad earned its reward; onInterDone: an interstitial shows. */
    public interface OnAdListener {
        void onAdClosed();

        void onAdComplete();

        void onInterDone();
    }
}
