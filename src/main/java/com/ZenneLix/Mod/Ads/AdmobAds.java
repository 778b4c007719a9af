/*
 * Wraps the Google Mobile Ads SDK for four ad formats: banner, native, interstitial and rewarded.
 * Each format reads its unit id from Utils.data. Banner and native views are built on demand and
 * added to containers in the activity. Interstitial and rewarded ads load asynchronously into
 * fields and get one shared full-screen callback, which reports dismissal and show failures. Load
 * failures, closes and earned rewards all call the single listener given to setOnAdListener, and
 * nothing checks it for null, so it must be set before any load starts.
 */
package com.ZenneLix.Mod.Ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** AdMob ads, with the admob_* ids of Utils.data. */
public class AdmobAds {
    /**
     * Turns true only in the interstitial's onAdLoaded, and false at the start of each load and on
     * any dismissal. Public so callers can check it before showing interstitialAd themselves.
     */
    public boolean isInterLoaded = false;
    public InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;
    private OnAdListener mOnAdListener;

    public void loadAdmobBanner(Activity activity, Context context) {
        // The context argument builds the view; the activity supplies the banner_container that
        // receives it.
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Utils.data.admob_banner);
        ((ViewGroup) activity.findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadAdmobNative(Activity activity, Context context) {
        // Looks up native_ad_temp in the activity and delegates to the slot overload.
        loadAdmobNative(activity, (ViewGroup) activity.findViewById(R.id.native_ad_temp));
    }

    public void loadAdmobNative(Activity activity, ViewGroup slot) {
        // Every ad this loader delivers is wrapped in a fresh NativeAdView and appended to slot.
        // Slot is never cleared, so repeated loads stack their views.
        new AdLoader.Builder(activity, Utils.data.admob_native).forNativeAd(nativeAd -> {
            NativeAdView adView = new NativeAdView(activity);
            adView.setNativeAd(nativeAd);
            slot.addView(adView);
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitial(Context context) {
        // Cleared before the request so a caller polling the flag sees false while the new ad is
        // in flight, even though interstitialAd still holds the previous ad.
        isInterLoaded = false;
        InterstitialAd.load(context, Utils.data.admob_interstitial, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        isInterLoaded = true;
                        // Attaching the shared callback makes a dismissal reset isInterLoaded and
                        // report onAdClosed.
                        ad.setFullScreenContentCallback(fullScreenCallback());
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mOnAdListener.onAdFailed();
                    }
                });
    }

    public void loadRewarded(Context context) {
        // Cleared before the request, so showRewarded returns false until this load delivers an
        // ad.
        rewardedAd = null;
        RewardedAd.load(context, Utils.data.admob_rewarded, new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        ad.setFullScreenContentCallback(fullScreenCallback());
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mOnAdListener.onAdFailed();
                    }
                });
    }

    /** False when no rewarded ad is loaded. */
    public boolean showRewarded(Activity activity) {
        if (rewardedAd == null) return false;
        // The reward lambda forwards each earned reward to onRewardEarned. The reference is
        // dropped right after show, so one loaded ad shows at most once, and the next show needs
        // another loadRewarded.
        rewardedAd.show(activity, rewardItem -> mOnAdListener.onRewardEarned());
        rewardedAd = null;
        return true;
    }

    /**
     * Builds the callback that both interstitial and rewarded ads use. A dismissal of either
     * format clears isInterLoaded and reports onAdClosed; a failed show reports onAdFailed.
     */
    private FullScreenContentCallback fullScreenCallback() {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                mOnAdListener.onAdFailed();
            }
        };
    }

    /**
     * Replaces any earlier listener. All formats report through this one field.
     */
    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    /** onRewardEarned: a rewarded ad earned its reward. */
    public interface OnAdListener {
        void onAdClosed();

        void onAdFailed();

        void onRewardEarned();
    }
}
