// Stand-in for the ironSource mediation SDK: see standin.StandIn. Loads need the app key given to init.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import standin.StandIn;

public class IronSource {
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady, rewardedVideoAvailable;

    /**
     * Only the key is stored; ironSource's init also starts the SDK, while here later loads just
     * check that this key has text.
     */
    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
    }

    /**
     * The size is ignored here, while ironSource uses it to size the banner; this view takes the
     * height that StandIn.paint sets.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        StandIn.load(appKey, () -> StandIn.paint(banner, "ironSource banner", Color.rgb(94, 53, 177)),
                () -> banner.setVisibility(View.GONE));
    }

    /**
     * Only detaches the view from its parent, while ironSource also destroys the banner.
     */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner.getParent() != null) ((ViewGroup) banner.getParent()).removeView(banner);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = false;
        StandIn.load(appKey, () -> {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        }, () -> interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("no app key")));
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        interstitialReady = false;
        InterstitialListener listener = interstitialListener;
        StandIn.show("ironSource interstitial", listener::onInterstitialAdOpened, null,
                listener::onInterstitialAdClosed);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadRewardedVideo() {
        rewardedVideoAvailable = false;
        StandIn.load(appKey, () -> rewardedVideoAvailable = true, () -> {});
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener = rewardedVideoListener;
        if (placementName == null || placementName.isEmpty()) {
            listener.onRewardedVideoAdShowFailed(new IronSourceError("no placement"));
            return;
        }
        rewardedVideoAvailable = false;
        StandIn.show("ironSource rewarded", listener::onRewardedVideoAdOpened,
                () -> listener.onRewardedVideoAdRewarded(new Placement(placementName)),
                listener::onRewardedVideoAdClosed);
    }
}
