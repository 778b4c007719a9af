package com.ironsource.mediationsdk;

/** Stand-in for the ironSource mediation SDK: see standin.StandIn. Loads need the app key given to init. */
public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
