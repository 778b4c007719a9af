/*
 * Bridges one configured ad network to one RewardedListener. A switch on Utils.data.Rewarded
 * against the Utils network constants picks which of the six wrappers to use. loadRewarded gives
 * the chosen wrapper an adapter that maps its own callback names onto completed, failed and
 * closed, then starts its load. showRewarded asks the same wrapper to show and records a started
 * show in rewardedState. The expected order is setRewardedListener, loadRewarded, then
 * showRewarded; a Rewarded value matching no case loads nothing, and the later show reports
 * failure.
 */
package com.ZenneLix.Mod.Ads.AdsManagers;

import android.app.Activity;
import android.content.Context;

import com.ZenneLix.Mod.Ads.AdmobAds;
import com.ZenneLix.Mod.Ads.ApplovinAds;
import com.ZenneLix.Mod.Ads.IronSourceAds;
import com.ZenneLix.Mod.Ads.MetaAds;
import com.ZenneLix.Mod.Ads.UnityAds;
import com.ZenneLix.Mod.Ads.YandexAds;
import com.ZenneLix.Mod.configs.Utils;

/** Loads and shows a rewarded ad from the network named by Utils.data.Rewarded. */
public class RewardedManager {
    /** 1 while no ad is ready to show; 0 once one shows. ListGuides sets 0 and 2 too. */
    public int rewardedState = 1;
    private final Context context;
    private final Activity activity;
    /**
     * One wrapper per network, built once and reused. The same instance must serve both load and
     * show, because the wrapper holds the loaded ad between the two calls.
     */
    private final AdmobAds adGoogle;
    private final MetaAds adFan;
    private final YandexAds yandexAds;
    private final ApplovinAds adMax;
    private final UnityAds adUnity;
    private final IronSourceAds adIron;
    private RewardedListener mRewardedListener;

    /**
     * Both references are kept: some wrappers load with a Context, while the AppLovin and
     * ironSource loads and the AdMob and Unity shows need the Activity.
     */
    public RewardedManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        adGoogle = new AdmobAds();
        adFan = new MetaAds();
        yandexAds = new YandexAds();
        adMax = new ApplovinAds();
        adUnity = new UnityAds();
        adIron = new IronSourceAds();
    }

    public void loadRewarded() {
        // Reset on every load, so the 0 left by an earlier show does not carry over to the new ad.
        rewardedState = 1;
        switch (Utils.data.Rewarded) {
            case Utils.admob:
                // Registered before loadRewarded because AdmobAds calls the listener from its load
                // and show callbacks.
                adGoogle.setOnAdListener(new AdmobAds.OnAdListener() {
                    @Override
                    public void onAdClosed() {
                        closed();
                    }

                    @Override
                    public void onAdFailed() {
                        failed();
                    }

                    @Override
                    public void onRewardEarned() {
                        completed();
                    }
                });
                adGoogle.loadRewarded(context);
                break;
            case Utils.facebook:
                // The MetaAds listener has no failure event, so only completed and closed reach
                // this manager from that network. onInterDone belongs to interstitials and is
                // ignored.
                adFan.setOnAdListener(new MetaAds.OnAdListener() {
                    @Override
                    public void onAdClosed() {
                        closed();
                    }

                    @Override
                    public void onAdComplete() {
                        completed();
                    }

                    @Override
                    public void onInterDone() {}
                });
                adFan.loadRewarded(context);
                break;
            case Utils.yandex:
                yandexAds.setOnAdListener(new YandexAds.OnAdListener() {
                    // YandexAds shares one event listener across formats, so onInterDone also
                    // fires when a rewarded ad shows; it is ignored here.
                    @Override
                    public void onInterDone() {}

                    @Override
                    public void onAdComplete() {
                        completed();
                    }

                    @Override
                    public void onAdFailed() {
                        failed();
                    }

                    @Override
                    public void onAdClosed() {
                        closed();
                    }
                });
                yandexAds.loadRewarded(context);
                break;
            case Utils.applovin:
                adMax.setOnAdListener(new ApplovinAds.OnAdListener() {
                    @Override
                    public void onAdComplete() {
                        completed();
                    }

                    @Override
                    public void onAdFailed() {
                        failed();
                    }

                    @Override
                    public void onAdClosed() {
                        closed();
                    }
                });
                // AppLovin loads with the activity rather than the context.
                adMax.loadRewarded(activity);
                break;
            case Utils.unity:
                adUnity.setOnAdListener(new UnityAds.OnAdListener() {
                    @Override
                    public void onAdFailed() {
                        failed();
                    }

                    @Override
                    public void onAdCompleted() {
                        completed();
                    }

                    @Override
                    public void onAdClose() {
                        closed();
                    }
                });
                // The Unity load takes no context; its placement id comes from Utils.data.
                adUnity.loadRewarded();
                break;
            case Utils.ironSource:
                adIron.setOnAdListener(new IronSourceAds.OnAdListener() {
                    @Override
                    public void onAdClosed() {
                        closed();
                    }

                    @Override
                    public void onAdFailed() {
                        failed();
                    }

                    @Override
                    public void onAdCompleted() {
                        completed();
                    }
                });
                adIron.loadRewarded(activity);
                break;
        }
    }

    /** With no ad ready, or a network without rewarded ads, reports onRewardedFailed. */
    public void showRewarded() {
        // Each wrapper returns false when it has nothing ready. A show called before its load
        // finishes therefore ends up in failed().
        boolean shown;
        switch (Utils.data.Rewarded) {
            case Utils.admob:
                shown = adGoogle.showRewarded(activity);
                break;
            case Utils.facebook:
                shown = adFan.showRewarded();
                break;
            case Utils.yandex:
                shown = yandexAds.showRewarded();
                break;
            case Utils.applovin:
                shown = adMax.showRewarded();
                break;
            case Utils.unity:
                shown = adUnity.showRewarded(activity);
                break;
            case Utils.ironSource:
                shown = adIron.showRewarded();
                break;
            default:
                // A Rewarded value matching no network falls here and is reported as a failure.
                shown = false;
        }
        // Only a started show sets 0; the reward itself arrives later through completed(). For
        // example, with AdMob and an ad loaded, showRewarded returns true, rewardedState becomes
        // 0, and onRewardedCompleted follows once onRewardEarned fires.
        if (shown) rewardedState = 0;
        else failed();
    }

    /**
     * These three forwarders do nothing while no RewardedListener is set, so network events
     * arriving before setRewardedListener are dropped.
     */
    private void completed() {
        if (mRewardedListener != null) mRewardedListener.onRewardedCompleted();
    }

    private void failed() {
        if (mRewardedListener != null) mRewardedListener.onRewardedFailed();
    }

    private void closed() {
        if (mRewardedListener != null) mRewardedListener.onAdClosed();
    }

    public void setRewardedListener(RewardedListener rewardedListener) {
        mRewardedListener = rewardedListener;
    }

    public interface RewardedListener {
        void onRewardedCompleted();

        void onRewardedFailed();

        void onAdClosed();
    }
}
