package com.ironsource.mediationsdk.model;

/** Stand-in for the ironSource mediation SDK: see standin.StandIn. Loads need the app key given to init. */
public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
