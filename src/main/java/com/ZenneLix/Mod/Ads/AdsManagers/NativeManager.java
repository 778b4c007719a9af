package com.ZenneLix.Mod.Ads.AdsManagers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
        loadNative(activity.findViewById(R.id.native_ad_temp));
    }

    /** Loads into the given slot, such as a placeholder row's, instead of the screen's own. */
    public void loadNative(ViewGroup slot) {
        switch (Utils.data.Native) {
            case Utils.applovin:
                adMax.loadApplovinNative(activity, slot);
                break;
            case Utils.yandex:
                yandexAds.loadNative(activity, slot);
                break;
            case Utils.admob:
                adGoogle.loadAdmobNative(activity, slot);
                break;
            case Utils.facebook:
                adFan.loadFacebookNative(activity, slot);
                break;
            case Utils.custom:
                customAds.loadCustomAdsNative(activity, slot);
                break;
            default:
                // For any value without a native network, hides the slot so it takes no space.
                // loadNative() needs native_ad_temp in the activity's layout, or findViewById
                // returns null.
                slot.setVisibility(View.GONE);
                break;
        }
    }

}
