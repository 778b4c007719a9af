package com.google.android.gms.ads.rewarded;

/** Stand-in for the Google Mobile Ads (AdMob) SDK: see standin.StandIn. */
public interface RewardItem {}
