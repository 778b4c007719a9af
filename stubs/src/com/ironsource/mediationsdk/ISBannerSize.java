// Stand-in for the ironSource mediation SDK: see standin.StandIn. Loads need the app key given to init.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
