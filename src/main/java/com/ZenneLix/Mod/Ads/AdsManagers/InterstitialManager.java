/*
 * Loads and shows one interstitial ad from the network named by Utils.data.Interstitial. loadInter
 * first registers a listener on that network's helper, which turns its close event into
 * OnInterListener.onInterDismissed, and then starts the load. showInterstitial later shows the ad
 * if it is ready, and otherwise calls onInterDismissed at once, so the caller gets the same signal
 * whether or not an ad appeared. setOnInterListener must come before either call, since both paths
 * dereference mOnInterListener, and Utils.data.Interstitial should not change between load and
 * show.
 */
package com.ZenneLix.Mod.Ads.AdsManagers;

import android.app.Activity;
import android.content.Context;

import com.ZenneLix.Mod.Ads.AdmobAds;
import com.ZenneLix.Mod.Ads.ApplovinAds;
import com.ZenneLix.Mod.Ads.CustomAds;
import com.ZenneLix.Mod.Ads.IronSourceAds;
import com.ZenneLix.Mod.Ads.MetaAds;
import com.ZenneLix.Mod.Ads.StartappAds;
import com.ZenneLix.Mod.Ads.UnityAds;
import com.ZenneLix.Mod.Ads.YandexAds;
import com.ZenneLix.Mod.configs.Utils;

public class InterstitialManager {

    private final Activity activity;
    private final Context context;
    public final CustomAds customAds;
    private final IronSourceAds adIron;
    private final ApplovinAds adMax;
    private final AdmobAds adGoogle;
    private final YandexAds yandexAds;
    private final StartappAds adStartapp;
    private final MetaAds adFan;
    public final UnityAds adUnity;
    /**
     * Receiver of the single dismissal signal; it stays null until setOnInterListener is called.
     */
    private OnInterListener mOnInterListener;

    public InterstitialManager(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        customAds = new CustomAds();
        adIron = new IronSourceAds();
        adMax = new ApplovinAds();
        adGoogle = new AdmobAds();
        yandexAds = new YandexAds();
        adStartapp = new StartappAds();
        adFan = new MetaAds();
        adUnity = new UnityAds();
    }

    /**
     * Only the close event is forwarded. A failed load is dropped here, and showAdmobInter then
     * finds isInterLoaded false and dismisses straight away.
     */
    public void loadAdmobInter() {
        adGoogle.setOnAdListener(new AdmobAds.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onRewardEarned() {
            }
        });
        adGoogle.loadInterstitial(context);
    }

    public void loadCustomAdsInter() {
        // CustomAds takes a single-method listener, so a lambda forwards its event to
        // onInterDismissed.
        customAds.setOnAdListener(() -> mOnInterListener.onInterDismissed());
        customAds.loadInterstitial(this.activity);
    }

    public void loadFacebookInter() {
        adFan.setOnAdListener(new MetaAds.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdComplete() {
            }

            @Override
            public void onInterDone() {
            }
        });
        adFan.loadInterstitial(this.context);
    }

    public void loadIronSourceInter() {
        adIron.setOnAdListener(new IronSourceAds.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdCompleted() {
            }
        });
        adIron.loadInterstitial(this.activity);
    }

    public void loadYandexInter() {
        yandexAds.setOnAdListener(new YandexAds.OnAdListener() {
            @Override
            public void onInterDone() {
            }

            @Override
            public void onAdComplete() {
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }
        });
        yandexAds.loadInterstitial(this.context);
    }

    public void loadStartappInter() {
        adStartapp.setOnAdListener(new StartappAds.OnAdListener() {
            @Override
            public void onInterDone() {
            }

            @Override
            public void onAdCompleted() {
            }

            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }
        });
        adStartapp.loadInterstitial(this.activity);
    }

    public void loadApplovinInter() {
        adMax.setOnAdListener(new ApplovinAds.OnAdListener() {
            @Override
            public void onAdComplete() {
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }
        });
        // Utils.data.max selects between two AppLovin interstitial kinds. showApplovinInter reads
        // the same flag, so it must not change between load and show, or the show checks the kind
        // that was not loaded.
        if (Utils.data.max) {
            adMax.loadInterstitial(this.activity);
        } else {
            adMax.loadPlainInterstitial(this.activity);
        }
    }

    public void loadUnityInter() {
        adUnity.setOnAdListener(new UnityAds.OnAdListener() {
            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdCompleted() {
            }

            // Unity's close callback is named onAdClose rather than onAdClosed; it is still the
            // one forwarded to the listener.
            @Override
            public void onAdClose() {
                mOnInterListener.onInterDismissed();
            }
        });
        adUnity.loadInterstitial();
    }


    /**
     * A false result from the helper's show leads straight to onInterDismissed, so the caller is
     * not left waiting for a close that will not come.
     */
    public void showIronSourceInter() {
        if (!adIron.showInterstitial()) {
            mOnInterListener.onInterDismissed();
        }
    }

    /**
     * There is no readiness check or fallback here: the caller hears onInterDismissed only through
     * the lambda registered in loadCustomAdsInter.
     */
    public void showCustomAdsInter() {
        customAds.showInterstitial();
    }

    /**
     * Checks isLoaded before showing; an ad that has not loaded is skipped and reported as
     * dismissed.
     */
    public void showYandexInter() {
        if (!yandexAds.interstitialAd.isLoaded()) {
            mOnInterListener.onInterDismissed();
        } else {
            yandexAds.interstitialAd.show();
        }
    }

    public void showApplovinInter() {
        if (Utils.data.max) {
            if (!adMax.showInterstitial()) {
                mOnInterListener.onInterDismissed();
            }
        } else if (!adMax.showPlainInterstitial()) {
            mOnInterListener.onInterDismissed();
        }
    }

    public void showStartappInter() {
        if (adStartapp.mInterstitialAd.isReady()) {
            adStartapp.showInterstitial();
        } else {
            mOnInterListener.onInterDismissed();
        }
    }

    /**
     * Readiness comes from the helper's isInterLoaded flag rather than from the ad object, the
     * same as in the Facebook path.
     */
    public void showAdmobInter() {
        if (adGoogle.isInterLoaded) {
            adGoogle.interstitialAd.show(this.activity);
        } else {
            mOnInterListener.onInterDismissed();
        }
    }

    public void showFacebookInter() {
        if (adFan.isInterLoaded) {
            adFan.interstitialAd.show();
        } else {
            mOnInterListener.onInterDismissed();
        }
    }

    public void showUnityInter() {
        if (!adUnity.showInterstitial(activity)) {
            mOnInterListener.onInterDismissed();
        }
    }

    /**
     * Replaces any earlier listener. The helper listeners read mOnInterListener when they fire, so
     * the newest listener receives the signal.
     */
    public void setOnInterListener(OnInterListener onInterListener) {
        this.mOnInterListener = onInterListener;
    }

    /**
     * There is no default branch: an unmatched value loads nothing, and showInterstitial's default
     * then dismisses immediately.
     */
    public void loadInter() {
        switch (Utils.data.Interstitial) {
            case Utils.applovin:
                loadApplovinInter();
                break;
            case Utils.yandex:
                loadYandexInter();
                break;
            case Utils.admob:
                loadAdmobInter();
                break;
            case Utils.facebook:
                loadFacebookInter();
                break;
            case Utils.ironSource:
                loadIronSourceInter();
                break;
            case Utils.unity:
                loadUnityInter();
                break;
            case Utils.startapp:
                loadStartappInter();
                break;
            case Utils.custom:
                loadCustomAdsInter();
                break;
        }
    }

    /**
     * Dispatches on the same value as loadInter; the default branch dismisses at once for any
     * value that matches no network.
     */
    public void showInterstitial() {
        switch (Utils.data.Interstitial) {
            case Utils.applovin:
                showApplovinInter();
                break;
            case Utils.yandex:
                showYandexInter();
                break;
            case Utils.admob:
                showAdmobInter();
                break;
            case Utils.facebook:
                showFacebookInter();
                break;
            case Utils.ironSource:
                showIronSourceInter();
                break;
            case Utils.unity:
                showUnityInter();
                break;
            case Utils.startapp:
                showStartappInter();
                break;
            case Utils.custom:
                showCustomAdsInter();
                break;
            default:
                mOnInterListener.onInterDismissed();
        }
    }

    /**
     * A single callback, fired once the interstitial step is over, whether an ad closed, was not
     * ready, or no network matched.
     */
    public interface OnInterListener {
        void onInterDismissed();
    }
}
