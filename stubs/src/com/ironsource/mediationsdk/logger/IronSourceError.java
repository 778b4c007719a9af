package com.ironsource.mediationsdk.logger;

/** Stand-in for the ironSource mediation SDK: see standin.StandIn. Loads need the app key given to init. */
public class IronSourceError {
    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
