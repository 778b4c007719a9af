// Stand-in for the Google Mobile Ads (AdMob) SDK: see standin.StandIn.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import standin.StandIn;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {};

    /**
     * Context, request and orientation go unused in this stub; the SDK sends a request with them.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        loadCallback.load(adUnitId, new AppOpenAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Set by a test: the next show fails. An ad shows once; a second show fails too. */
    public static boolean failNextShow;
    private boolean spent;

    public void show(Activity activity) {
        if (spent || failNextShow) {
            failNextShow = false;
            spent = true;
            callback.onAdFailedToShowFullScreenContent(new AdError("The ad can not be shown"));
            return;
        }
        spent = true;
        StandIn.show("AdMob app open ad", callback::onAdShowedFullScreenContent, null,
                callback::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
