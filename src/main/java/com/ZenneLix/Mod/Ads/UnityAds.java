/*
 * Wraps Unity Ads for a banner plus interstitial and rewarded placements, with ids from
 * Utils.data. The Unity load API hands back no ad object here, so the class tracks ready placement
 * ids in its own set. A successful load adds the id, and show removes it, refusing when it was
 * absent. A show that runs to its end reports onAdCompleted only when watched through, then always
 * onAdClose.
 */
package com.ZenneLix.Mod.Ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.Utils;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.HashSet;
import java.util.Set;

/** Unity Ads, with the unity_* placement ids of Utils.data. */
public class UnityAds {
    /**
     * Placement ids with a loaded, not-yet-shown ad. Because it is a set, two successful loads of
     * one placement before a show leave a single entry, which allows a single show.
     */
    private final Set<String> loaded = new HashSet<>();
    private OnAdListener mOnAdListener;

    public void loadUnityBanner(Activity activity) {
        BannerView bannerView = new BannerView(activity, Utils.data.unity_banner_id,
                new UnityBannerSize(320, 50));
        ((ViewGroup) activity.findViewById(R.id.banner_container)).addView(bannerView);
        bannerView.load();
    }

    public void loadInterstitial() {
        load(Utils.data.unity_interstitial_id);
    }

    public boolean showInterstitial(Activity activity) {
        return show(activity, Utils.data.unity_interstitial_id);
    }

    public void loadRewarded() {
        load(Utils.data.unity_rewarded_id);
    }

    public boolean showRewarded(Activity activity) {
        return show(activity, Utils.data.unity_rewarded_id);
    }

    /**
     * The SDK passes back the placement id in onUnityAdsAdLoaded, and that id is the one recorded.
     * The callback parameter shadows the method's own placementId.
     */
    private void load(String placementId) {
        com.unity3d.ads.UnityAds.load(placementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                loaded.add(placementId);
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId,
                                               com.unity3d.ads.UnityAds.UnityAdsLoadError error,
                                               String message) {
                mOnAdListener.onAdFailed();
            }
        });
    }

    /** False when the placement has no loaded ad. */
    private boolean show(Activity activity, String placementId) {
        // remove both checks for and consumes the entry. For example, after loadRewarded succeeds
        // the set holds the rewarded id; showRewarded removes it and returns true, and a second
        // showRewarded returns false until another load succeeds.
        if (!loaded.remove(placementId)) return false;
        com.unity3d.ads.UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId,
                                              com.unity3d.ads.UnityAds.UnityAdsShowError error,
                                              String message) {
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {}

            @Override
            public void onUnityAdsShowComplete(String placementId,
                                               com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {
                // A skipped ad ends with a state other than COMPLETED, so it gets only onAdClose
                // and no reward.
                if (state == com.unity3d.ads.UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    mOnAdListener.onAdCompleted();
                }
                mOnAdListener.onAdClose();
            }
        });
        return true;
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    /** onAdCompleted: the ad was watched to the end, which earns a rewarded ad's reward. */
    public interface OnAdListener {
        void onAdFailed();

        void onAdCompleted();

        void onAdClose();
    }
}
