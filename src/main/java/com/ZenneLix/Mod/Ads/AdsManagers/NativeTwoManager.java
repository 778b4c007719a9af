/*
 * Loads one native ad from the network named by Utils.data.Native, passing each helper only the
 * activity and, for some networks, the context, with no container view. Five networks are covered;
 * any other value falls through the switch and loads nothing.
 */
package com.ZenneLix.Mod.Ads.AdsManagers;

import android.app.Activity;
import android.content.Context;

import com.ZenneLix.Mod.Ads.AdmobAds;
import com.ZenneLix.Mod.Ads.ApplovinAds;
import com.ZenneLix.Mod.Ads.CustomAds;
import com.ZenneLix.Mod.Ads.MetaAds;
import com.ZenneLix.Mod.Ads.YandexAds;
import com.ZenneLix.Mod.configs.Utils;

public class NativeTwoManager {

    private final Activity activity;
    private final Context context;
    public final CustomAds customAds;
    private final YandexAds yandexAds;
    private final AdmobAds adGoogle;
    private final MetaAds adFan;
    private final ApplovinAds adMax;

    public NativeTwoManager(Activity activity,Context context) {
        this.activity = activity;
        this.context = context;
        customAds = new CustomAds();
        yandexAds = new YandexAds();
        adGoogle = new AdmobAds();
        adFan = new MetaAds();
        adMax = new ApplovinAds();
    }

    public void loadNative() {
        // Unlike banners and interstitials, unity, ironSource and startapp have no case here, so
        // those values do nothing rather than hiding any view.
        switch (Utils.data.Native) {
            case Utils.applovin:
                adMax.loadApplovinNative(activity);
                break;
            case Utils.yandex:
                yandexAds.loadNative(this.activity, this.context);
                break;
            case Utils.admob:
                adGoogle.loadAdmobNative(this.activity, this.context);
                break;
            case Utils.facebook:
                adFan.loadFacebookNative(this.activity, this.context);
                break;
            case Utils.custom:
                customAds.loadCustomAdsNative(this.activity);
                break;
        }
    }
}
