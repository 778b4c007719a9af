// Stand-in for the Yandex Mobile Ads SDK: see standin.StandIn.
package com.yandex.mobile.ads.banner;

public class AdSize {
    public static final AdSize BANNER_320x50 = new AdSize();
}
