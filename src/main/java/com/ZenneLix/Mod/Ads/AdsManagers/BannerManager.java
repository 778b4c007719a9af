/*
 * Loads one banner ad from whichever network Utils.data.Banner names, by handing the activity
 * (and, for some networks, the context) to that network's helper. The constructor builds a helper
 * for every network up front, and loadBanner picks among them on each call, so changing
 * Utils.data.Banner between calls switches networks.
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

public class BannerManager {

    private final Context context;
    private final Activity activity;
    public final CustomAds customAds;
    public final IronSourceAds adIron;
    private final ApplovinAds adMax;
    private final YandexAds yandexAds;
    private final MetaAds adFan;
    private final AdmobAds adGoogle;
    public final UnityAds adUnity;
    private final StartappAds adStartapp;

    /**
     * Creates all eight network helpers eagerly, though each call uses one; customAds, adIron and
     * adUnity are public, so callers can reach them directly.
     */
    public BannerManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        customAds = new CustomAds();
        adIron = new IronSourceAds();
        adMax = new ApplovinAds();
        yandexAds = new YandexAds();
        adFan = new MetaAds();
        adGoogle = new AdmobAds();
        adUnity = new UnityAds();
        adStartapp = new StartappAds();
    }

    public void loadBanner() {
        // There is no default branch, so a value matching none of the eight constants loads
        // nothing and leaves the screen as it is.
        switch (Utils.data.Banner) {
            case Utils.applovin:
                adMax.loadApplovinBanner(activity);
                break;
            case Utils.yandex:
                yandexAds.loadBanner(activity,context);
                break;
            case Utils.admob:
                adGoogle.loadAdmobBanner(activity,context);
                break;
            case Utils.facebook:
                adFan.loadFacebookBanner(activity,context);
                break;
            case Utils.ironSource:
                adIron.loadIronSourceBanner(activity);
                break;
            case Utils.unity:
                adUnity.loadUnityBanner(activity);
                break;
            case Utils.startapp:
                adStartapp.loadStartappBanner(activity,context);
                break;
            case Utils.custom:
                customAds.loadCustomAdsBanner(activity);
                break;
        }
    }

}
