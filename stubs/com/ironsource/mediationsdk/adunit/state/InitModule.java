// Stands in for the ironSource SDK's init event module (its SDK and event servers can't be had here), written from its ad-unit
// tracker.
package com.ironsource.mediationsdk.adunit.state;

public class InitModule {
    public final AdUnitTracker tracker;

    public InitModule(AdUnitTracker tracker) {
        this.tracker = tracker;
    }
}
