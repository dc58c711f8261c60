// Stands in for the ironSource SDK's token event module (its SDK and event servers can't be had here), written from its ad-unit
// tracker.
package com.ironsource.mediationsdk.adunit.state;

public class TokenModule {
    public final AdUnitTracker tracker;

    public TokenModule(AdUnitTracker tracker) {
        this.tracker = tracker;
    }
}
