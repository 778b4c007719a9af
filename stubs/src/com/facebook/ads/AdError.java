package com.facebook.ads;

/** Stand-in for the Meta Audience Network SDK: see standin.StandIn. */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
