// Stand-in for the ironSource mediation SDK: see standin.StandIn. Loads need the app key given to init.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.TextView;

public class IronSourceBannerLayout extends TextView {
    IronSourceBannerLayout(Context context) {
        super(context);
    }
}
