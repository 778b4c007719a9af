// Stand-in for the Meta Audience Network SDK: see standin.StandIn.
package com.facebook.ads;

public abstract class AbstractAdListener {
    public void onError(Ad ad, AdError error) {}

    public void onAdLoaded(Ad ad) {}

    public void onInterstitialDisplayed(Ad ad) {}

    public void onInterstitialDismissed(Ad ad) {}

    public void onRewardedVideoCompleted() {}

    public void onRewardedVideoClosed() {}
}
