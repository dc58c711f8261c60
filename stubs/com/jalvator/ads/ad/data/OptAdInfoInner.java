// Stands in for the in-house ad mediation SDK's loaded-ad record (com.jalvator.ads; the maker's, not published),
// written from the app's adapters: the network and price of an ad, and the bid a bidding network attached to it.
package com.jalvator.ads.ad.data;

import pe.AdLoadParams;

public class OptAdInfoInner {
    private final int platformId;
    private final double realEcpm;
    public AdLoadParams bidInfo;

    public OptAdInfoInner(int platformId, double realEcpm) {
        this.platformId = platformId;
        this.realEcpm = realEcpm;
    }

    public int getPlatformId() {
        return platformId;
    }

    public double getRealEcpm() {
        return realEcpm;
    }

    public void setBidInfo(AdLoadParams bidInfo) {
        this.bidInfo = bidInfo;
    }
}
