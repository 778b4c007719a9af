// Stand-in for the StartApp (Start.io) SDK: see standin.StandIn. Loads need the app id given to init.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /** Stand-in state: the app id given to init. */
    public static String appId;

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
    }
}
