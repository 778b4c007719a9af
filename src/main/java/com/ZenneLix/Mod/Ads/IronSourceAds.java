/*
 * Drives the static ironSource SDK for banner, interstitial and rewarded video. Each load first
 * calls IronSource.init with the app key, then registers an SDK-wide listener for its format
 * (replacing any earlier one), then loads. Show methods check the SDK's readiness and pass the
 * placement name from Utils.data at show time. The banner layout is kept in a field, so
 * destroyIronSource is meant to follow loadIronSourceBanner.
 */
package com.ZenneLix.Mod.Ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.Utils;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/** ironSource ads, with ironsource_app_key and the ironsource_* placements of Utils.data. */
public class IronSourceAds {
    /**
     * Set by loadIronSourceBanner and released by destroyIronSource.
     */
    private IronSourceBannerLayout banner;
    private OnAdListener mOnAdListener;

    public void loadIronSourceBanner(Activity activity) {
        // init runs before every format's load, so each entry point works no matter which is
        // called first.
        IronSource.init(activity, Utils.data.ironsource_app_key);
        banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        ((ViewGroup) activity.findViewById(R.id.banner_container)).addView(banner);
        IronSource.loadBanner(banner, Utils.data.ironsource_banner_id);
    }

    public void destroyIronSource() {
        IronSource.destroyBanner(banner);
    }

    public void loadInterstitial(Activity activity) {
        IronSource.init(activity, Utils.data.ironsource_app_key);
        // An SDK-wide listener. Ready and opened are ignored, a load failure reports onAdFailed,
        // and a close reports onAdClosed.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {}

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onInterstitialAdOpened() {}

            @Override
            public void onInterstitialAdClosed() {
                mOnAdListener.onAdClosed();
            }
        });
        IronSource.loadInterstitial();
    }

    /** False when no interstitial is ready. */
    public boolean showInterstitial() {
        if (!IronSource.isInterstitialReady()) return false;
        // The placement name is given at show time, not at load.
        IronSource.showInterstitial(Utils.data.ironsource_interstitial_id);
        return true;
    }

    public void loadRewarded(Activity activity) {
        IronSource.init(activity, Utils.data.ironsource_app_key);
        // Reward becomes onAdCompleted, close becomes onAdClosed, and a show failure becomes
        // onAdFailed; opening is ignored.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {}

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                mOnAdListener.onAdCompleted();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                mOnAdListener.onAdFailed();
            }
        });
        IronSource.loadRewardedVideo();
    }

    /** False when no rewarded video is available. */
    public boolean showRewarded() {
        // Returns false while the SDK reports no rewarded video available, which lets the caller
        // fall back to its failure path.
        if (!IronSource.isRewardedVideoAvailable()) return false;
        IronSource.showRewardedVideo(Utils.data.ironsource_rewarded_id);
        return true;
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    /** onAdCompleted: a rewarded video earned its reward. */
    public interface OnAdListener {
        void onAdClosed();

        void onAdFailed();

        void onAdCompleted();
    }
}
