package com.ZenneLix.Mod.Ads.AdsManagers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ZenneLix.Mod.configs.SharedData;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Loads app open ads and shows them whenever the app comes to the foreground. */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private final com.ZenneLix.Mod.configs.Application myApplication;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Process-wide flag, shared by every instance. It is set only when the SDK reports the ad on
     * screen, not when show() is called.
     */
    private static boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load. It stays 0 until the first load.
     */
    private long loadTime = 0;
    private Activity currentActivity;

    public AppOpenManager(com.ZenneLix.Mod.configs.Application myApplication) {
        this.myApplication = myApplication;
        // Activity callbacks keep currentActivity pointing at a live host for show().
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // The process lifecycle fires ON_START once when the whole app enters the foreground, not
        // on each activity switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Builds an ad request. */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method to check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // With numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms. The long arithmetic cannot
        // overflow for small hour counts.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Utility method that checks if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // A loaded ad counts as usable for 4 hours after loading. After that fetchAd loads a
        // replacement.
        return (appOpenAd != null) && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void fetchAd() {
        // Skip loading when a fresh ad is already available.
        if (isAdAvailable()) {
            return;
        }

        // The ad unit id is read from stored config under the key "admob open app" on every fetch.
        SharedData data = new SharedData(myApplication);
        String id = data.getString("admob open app");
        Log.d(LOG_TAG, "id = " + id);

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                // The 4-hour window starts when loading completes, not when it was requested.
                loadTime = (new Date()).getTime();
                Log.d(LOG_TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failure leaves appOpenAd unchanged. The next attempt comes on the next
                // foreground through showAdIfAvailable.
                Log.d(LOG_TAG, "onAdFailedToLoad " + loadAdError);
            }
        };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication,
                id,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            // Preloads the next ad right after dismissal, so one may be ready at
                            // the next foreground.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The ad is spent either way: drop it and load a fresh one.
                            appOpenAd = null;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // Loads an ad when none was shown, so a later foreground can use it.
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // The last started or resumed activity becomes the host for the ad.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the reference so a destroyed activity is not held.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs whenever the app returns to the foreground, including the first launch.
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }
}
