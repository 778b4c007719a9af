// Stand-in for the Meta Audience Network SDK: see standin.StandIn.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
