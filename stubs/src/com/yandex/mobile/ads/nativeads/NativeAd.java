package com.yandex.mobile.ads.nativeads;

/** Stand-in for the Yandex Mobile Ads SDK: see standin.StandIn. */
public class NativeAd {}
