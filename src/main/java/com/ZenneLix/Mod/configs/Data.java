/*
 * Plain holder for remote or app settings: ad unit identifiers, feature switches, suspension texts
 * and a guide list, all as public fields with no logic of their own. A shared instance is kept in
 * the static Utils.data field, so readers reach these values through that field.
 */
package com.ZenneLix.Mod.configs;

import com.ZenneLix.Mod.items.Item;

import java.util.ArrayList;

public class Data {
    /**
     * Boxed types stay null until assigned, and unboxing an unset Integer or Boolean throws
     * NullPointerException.
     */
    public Integer show_error_times;
    public Boolean show_error, rate;
    /**
     * Identifier and text settings; any of them may be null if never set.
     */
    public String suspended_title,
            suspended_message,
            suspended_URL,
            yandex_banner,
            yandex_interstitial,
            yandex_native,
            yandex_rewarded,
            admob_banner,
            admob_interstitial,
            admob_native,
            admob_open_app,
            admob_rewarded,
            facebook_banner,
            facebook_interstitial,
            facebook_native,
            facebook_rewarded,
            Banner, Interstitial, Native, Rewarded,
    cpa_button_text,
    applovin_banner_id,
    applovin_interstitial_id,
    applovin_native_id,
    applovin_rewarded_id,
    startapp_id,
    unity_app_id,
    unity_banner_id,
    unity_interstitial_id,
    unity_rewarded_id,
    ironsource_app_key,
    ironsource_banner_id,
    ironsource_interstitial_id,
    ironsource_rewarded_id,
    cpa_url,
    cpa_image,
    cpa_btn_url,
    cpa_btn_text,
    onesignal_id;

    /**
     * Feature flags; checks like if (main_inter) throw when the flag is still null.
     */
    public Boolean rating_exit_popup,
            main_inter,
            setup_inter,
            os_inter,
            gender_inter,
            age_inter,
            app_suspended,
            show_cpa_btn,
            show_cpa,
            is_unity_test_mode,
            fore_user_to_rate_app,
    max;

    public Integer native_rate, clicks_to_show_inter;

    /**
     * Guide entries as Item objects; null until assigned.
     */
    public ArrayList<Item> guides;
}
