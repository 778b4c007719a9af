package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK: see standin.StandIn. */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
