package com.yandex.mobile.ads.rewarded;

/** Stand-in for the Yandex Mobile Ads SDK: see standin.StandIn. */
public interface Reward {}
