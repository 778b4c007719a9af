package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads (AdMob) SDK: see standin.StandIn. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
