package com.facebook.ads;

/** Stand-in for the Meta Audience Network SDK: see standin.StandIn. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
