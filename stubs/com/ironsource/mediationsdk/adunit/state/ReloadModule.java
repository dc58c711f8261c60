// Stands in for the ironSource SDK's reload event module (its SDK and event servers can't be had here), written from its ad-unit
// tracker.
package com.ironsource.mediationsdk.adunit.state;

public class ReloadModule {
    public final AdUnitTracker tracker;

    public ReloadModule(AdUnitTracker tracker) {
        this.tracker = tracker;
    }
}
