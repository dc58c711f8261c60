// Stands in for the ironSource SDK's load event module (its SDK and event servers can't be had here), written from its ad-unit
// tracker.
package com.ironsource.mediationsdk.adunit.state;

public class LoadModule {
    public final AdUnitTracker tracker;

    public LoadModule(AdUnitTracker tracker) {
        this.tracker = tracker;
    }
}
