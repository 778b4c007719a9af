// Stand-in for the Unity Ads SDK: see standin.StandIn.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {}
}
