// Stands in for the ironSource SDK's auction event module (its SDK and event servers can't be had here), written from its ad-unit
// tracker.
package com.ironsource.mediationsdk.adunit.state;

public class AuctionModule {
    public final AdUnitTracker tracker;

    public AuctionModule(AdUnitTracker tracker) {
        this.tracker = tracker;
    }
}
