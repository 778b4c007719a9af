// Stand-in for the ironSource mediation SDK: see standin.StandIn. Loads need the app key given to init.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
