// Stand-in for the Google Mobile Ads (AdMob) SDK: see standin.StandIn.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
