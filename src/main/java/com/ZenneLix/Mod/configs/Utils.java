/*
 * Shared constants naming each ad provider as a lowercase tag, plus the single static Data
 * instance other code reads settings from.
 */
package com.ZenneLix.Mod.configs;

public class Utils {
    public static final String admob = "admob";
    public static final String applovin = "applovin";
    public static final String ironSource = "ironsource";
    public static final String custom = "custom";

    public static final String unity = "unity";
    public static final String startapp = "startapp";

    public static final String yandex = "yandex";
    public static final String facebook = "facebook";

    /**
     * Null until some code assigns it.
     */
    public static Data data;
}
