// Stand-in for the StartApp (Start.io) SDK: see standin.StandIn. Loads need the app id given to init.
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {
    void adDisplayed(Ad ad);

    void adHidden(Ad ad);
}
