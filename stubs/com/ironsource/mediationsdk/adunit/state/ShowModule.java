// Stands in for the ironSource SDK's show event module (its SDK and event servers can't be had here), written from its ad-unit
// tracker.
package com.ironsource.mediationsdk.adunit.state;

public class ShowModule {
    public final AdUnitTracker tracker;

    public ShowModule(AdUnitTracker tracker) {
        this.tracker = tracker;
    }
}
