// Stand-in for the Google Mobile Ads (AdMob) SDK: see standin.StandIn.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import standin.StandIn;

public class RewardedAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {};

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback loadCallback) {
        loadCallback.load(adUnitId, new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Every show reports a reward between shown and dismissed, while AdMob rewards only once
        // the user earns it.
        StandIn.show("AdMob rewarded", callback::onAdShowedFullScreenContent,
                () -> listener.onUserEarnedReward(new RewardItem() {}),
                callback::onAdDismissedFullScreenContent);
    }
}
