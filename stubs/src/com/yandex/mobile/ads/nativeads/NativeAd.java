// Stand-in for the Yandex Mobile Ads SDK: see standin.StandIn.
package com.yandex.mobile.ads.nativeads;

public class NativeAd {}
