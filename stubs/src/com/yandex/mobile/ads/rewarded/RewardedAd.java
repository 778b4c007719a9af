// Stand-in for the Yandex Mobile Ads SDK: see standin.StandIn.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import standin.StandIn;

public class RewardedAd extends InterstitialAd {
    private RewardedAdEventListener rewardedListener;

    public RewardedAd(Context context) {
        super(context);
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        setInterstitialAdEventListener(listener);
        rewardedListener = listener;
    }

    @Override
    public void show() {
        loaded = false;
        // Every show reports a reward between shown and dismissed, while Yandex rewards only when
        // the user earns it.
        StandIn.show("Yandex rewarded", listener::onAdShown,
                () -> rewardedListener.onRewarded(new Reward() {}), listener::onAdDismissed);
    }
}
