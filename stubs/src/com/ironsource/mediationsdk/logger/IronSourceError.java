// Stand-in for the ironSource mediation SDK: see standin.StandIn. Loads need the app key given to init.
package com.ironsource.mediationsdk.logger;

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
