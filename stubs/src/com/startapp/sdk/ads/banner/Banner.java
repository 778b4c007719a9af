// Stand-in for the StartApp (Start.io) SDK: see standin.StandIn. Loads need the app id given to init.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppSDK;

import standin.StandIn;

public class Banner extends TextView {
    public Banner(Activity activity) {
        super(activity);
    }

    public void loadAd(int width, int height) {
        StandIn.load(StartAppSDK.appId, () -> StandIn.paint(this, "StartApp banner", Color.rgb(230, 81, 0)),
                () -> setVisibility(View.GONE));
    }
}
