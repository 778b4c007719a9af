// Stand-in for the AppLovin SDK (MAX and the plain interstitial): see standin.StandIn.
package com.applovin.sdk;

import standin.StandIn;

public class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        StandIn.load(zoneId, () -> listener.adReceived(new AppLovinAd() {}),
                () -> listener.failedToReceiveAd(204));
    }
}
