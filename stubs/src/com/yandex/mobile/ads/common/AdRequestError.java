// Stand-in for the Yandex Mobile Ads SDK: see standin.StandIn.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    public static final AdRequestError NO_FILL = new AdRequestError();
}
