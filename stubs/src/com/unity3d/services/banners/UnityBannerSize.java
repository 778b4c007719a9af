package com.unity3d.services.banners;

/** Stand-in for the Unity Ads SDK: see standin.StandIn. */
public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {}
}
