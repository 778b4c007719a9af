/*
 * Wraps AppLovin's MAX ad units for banner, native, interstitial and rewarded ads. It also offers
 * a separate plain interstitial, loaded by zone id through the SDK ad service. The MAX
 * interstitial and rewarded ads share one listener factory, which turns hidden, load-failed,
 * display-failed and rewarded events into OnAdListener calls. The plain interstitial uses its own
 * load and display listeners. Every show method checks readiness and returns false instead of
 * showing. loadPlainInterstitial must run before showPlainInterstitial, because it stores the
 * activity the display dialog is built with.
 */
package com.ZenneLix.Mod.Ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.Utils;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * AppLovin ads, with the applovin_*_id ids of Utils.data: MAX, or the plain interstitial
 * when Utils.data.max is off.
 */
public class ApplovinAds {
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    private AppLovinAd plainInterstitialAd;
    /**
     * Set by loadPlainInterstitial and used by showPlainInterstitial to create the SDK instance
     * and the dialog.
     */
    private Activity activity;
    private OnAdListener mOnAdListener;

    public void loadApplovinBanner(Activity activity) {
        // The view is attached to banner_container first, then loads with its unit id.
        MaxAdView adView = new MaxAdView(Utils.data.applovin_banner_id, activity);
        ((ViewGroup) activity.findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();
    }

    public void loadApplovinNative(Activity activity) {
        // The generic findViewById is inferred to return ViewGroup here to fit the slot parameter.
        loadApplovinNative(activity, activity.findViewById(R.id.native_ad_temp));
    }

    public void loadApplovinNative(Activity activity, ViewGroup slot) {
        MaxNativeAdLoader loader = new MaxNativeAdLoader(Utils.data.applovin_native_id, activity);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // The SDK renders the view itself. It is appended without clearing slot, so
                // repeated loads stack.
                slot.addView(nativeAdView);
            }
        });
        loader.loadAd();
    }

    public void loadInterstitial(Activity activity) {
        // A new MaxInterstitialAd replaces the previous one on each call. It takes the same
        // rewarded-ad listener, which MAX accepts because MaxRewardedAdListener extends
        // MaxAdListener.
        interstitialAd = new MaxInterstitialAd(Utils.data.applovin_interstitial_id, activity);
        interstitialAd.setListener(maxListener());
        interstitialAd.loadAd();
    }

    /** False when no interstitial is ready. */
    public boolean showInterstitial() {
        // The field is null before any load, and isReady is false while a load is pending or after
        // the ad was shown.
        if (interstitialAd == null || !interstitialAd.isReady()) return false;
        interstitialAd.showAd();
        return true;
    }

    public void loadPlainInterstitial(Activity activity) {
        this.activity = activity;
        // Cleared so showPlainInterstitial returns false until adReceived stores a new ad.
        plainInterstitialAd = null;
        // The plain interstitial reuses applovin_interstitial_id as its zone id.
        AppLovinSdk.getInstance(activity).getAdService().loadNextAdForZoneId(
                Utils.data.applovin_interstitial_id, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        plainInterstitialAd = ad;
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        mOnAdListener.onAdFailed();
                    }
                });
    }

    /** False when no plain interstitial was received. */
    public boolean showPlainInterstitial() {
        if (plainInterstitialAd == null) return false;
        AppLovinInterstitialAdDialog dialog =
                AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        dialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {}

            @Override
            public void adHidden(AppLovinAd ad) {
                mOnAdListener.onAdClosed();
            }
        });
        dialog.showAndRender(plainInterstitialAd);
        // Dropped after display, so each received ad shows once and the next show needs another
        // load.
        plainInterstitialAd = null;
        return true;
    }

    public void loadRewarded(Activity activity) {
        // getInstance returns the SDK's instance for this unit id, so repeat calls reuse it and
        // re-register the listener.
        rewardedAd = MaxRewardedAd.getInstance(Utils.data.applovin_rewarded_id, activity);
        rewardedAd.setListener(maxListener());
        rewardedAd.loadAd();
    }

    /** False when no rewarded ad is ready. */
    public boolean showRewarded() {
        if (rewardedAd == null || !rewardedAd.isReady()) return false;
        rewardedAd.showAd();
        return true;
    }

    /**
     * Maps MAX events onto the OnAdListener: hidden becomes closed, both load and display failures
     * become failed, and a user reward becomes complete. Loaded and displayed are ignored.
     */
    private MaxRewardedAdListener maxListener() {
        return new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {}

            @Override
            public void onAdDisplayed(MaxAd ad) {}

            @Override
            public void onAdHidden(MaxAd ad) {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                mOnAdListener.onAdComplete();
            }
        };
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    /** onAdComplete: a rewarded ad earned its reward. */
    public interface OnAdListener {
        void onAdComplete();

        void onAdFailed();

        void onAdClosed();
    }
}
