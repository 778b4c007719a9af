/*
 * Wraps StartApp for a banner and an interstitial. loadInterstitial creates a StartAppAd and loads
 * it, reporting a received ad as onAdCompleted. showInterstitial shows that same object, reporting
 * display as onInterDone and hiding as onAdClosed. showInterstitial reads the field
 * loadInterstitial sets, so the load must come first, and the listener must be set before either.
 */
package com.ZenneLix.Mod.Ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ZenneLix.Mod.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** StartApp ads, under the app id that StartApp gives the SDK. */
public class StartappAds {
    public StartAppAd mInterstitialAd;
    private OnAdListener mOnAdListener;

    public void loadStartappBanner(Activity activity, Context context) {
        // Attached to banner_container before loading so the loaded ad appears in place.
        Banner banner = new Banner(activity);
        ((ViewGroup) activity.findViewById(R.id.banner_container)).addView(banner);
        banner.loadAd(320, 50);
    }

    public void loadInterstitial(Activity activity) {
        mInterstitialAd = new StartAppAd(activity);
        // Each call replaces mInterstitialAd. A failed load is ignored, so the listener hears
        // nothing in that case.
        mInterstitialAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                mOnAdListener.onAdCompleted();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {}
        });
    }

    public void showInterstitial() {
        mInterstitialAd.showAd(new AdDisplayListener() {
            @Override
            public void adDisplayed(Ad ad) {
                mOnAdListener.onInterDone();
            }

            @Override
            public void adHidden(Ad ad) {
                mOnAdListener.onAdClosed();
            }
        });
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    /** onAdCompleted: an ad was received; onInterDone: it shows. */
    public interface OnAdListener {
        void onInterDone();

        void onAdCompleted();

        void onAdClosed();
    }
}
