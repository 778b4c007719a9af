package com.ZenneLix.Mod.Ads.AdsManagers;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ZenneLix.Mod.Ads.AdmobAds;
import com.ZenneLix.Mod.Ads.ApplovinAds;
import com.ZenneLix.Mod.Ads.CustomAds;
import com.ZenneLix.Mod.Ads.MetaAds;
import com.ZenneLix.Mod.Ads.YandexAds;
import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.Utils;

/**
 * Loads a native ad from the network named by Utils.data.Native. A null value throws on the String
 * switch.
 */
public class NativeManager {

    private final Activity activity;
    private final Context context;
    public final CustomAds customAds;
    private final ApplovinAds adMax;
    private final MetaAds adFan;
    private final AdmobAds adGoogle;
    private final YandexAds yandexAds;

    public NativeManager(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        customAds = new CustomAds();
        adMax = new ApplovinAds();
        adFan = new MetaAds();
        adGoogle = new AdmobAds();
        yandexAds = new YandexAds();
    }

    public void loadNative() {
        switch (Utils.data.Native) {
            case "applovin":
                adMax.loadApplovinNative(activity);
                break;
            case "yandex":
                yandexAds.loadNative(activity, context);
                break;
            case "admob":
                adGoogle.loadAdmobNative(activity, context);
                break;
            case "facebook":
                adFan.loadFacebookNative(activity, context);
                break;
            case "custom":
                customAds.loadCustomAdsNative(activity);
                break;
            default:
                // For any value without a native network, hides native_ad_temp so the empty slot
                // takes no space. The activity's layout must contain that view, or findViewById
                // returns null.
                activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
                break;
        }
    }

}
