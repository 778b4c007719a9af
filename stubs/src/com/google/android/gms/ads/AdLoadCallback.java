// Stand-in for the Google Mobile Ads (AdMob) SDK: see standin.StandIn.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    /** Stand-in: loads ad under id, reporting here. */
    public void load(String id, AdT ad) {
        standin.StandIn.load(id, () -> onAdLoaded(ad),
                () -> onAdFailedToLoad(new LoadAdError("No fill: empty ad unit id")));
    }
}
