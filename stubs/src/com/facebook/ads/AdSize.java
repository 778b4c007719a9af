// Stand-in for the Meta Audience Network SDK: see standin.StandIn.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
