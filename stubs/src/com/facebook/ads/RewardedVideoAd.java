// Stand-in for the Meta Audience Network SDK: see standin.StandIn.
package com.facebook.ads;

import android.content.Context;

import standin.StandIn;

/**
 * Show always rewards here; Meta rewards only completed videos.
 */
public class RewardedVideoAd extends InterstitialAd {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    public boolean show() {
        loaded = false;
        StandIn.show("Meta rewarded", () -> {}, listener::onRewardedVideoCompleted,
                listener::onRewardedVideoClosed);
        return true;
    }
}
