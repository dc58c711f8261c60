// Stands in for the in-house ad mediation SDK's ad revenue event (com.jalvator.ads; the maker's, not published),
// written from the app's TopOn adapters: what an ad earned, in which currency and precision, from which network.
package com.jalvator.ads.ad.model;

public class AdPaid {
    public final double value;
    public final String currency;
    public final int precision;
    public final String platformName;
    public final int adType;
    public final int platformId;
    public final String extra;

    public AdPaid(double value, String currency, int precision, String platformName, int adType, int platformId, String extra) {
        this.value = value;
        this.currency = currency;
        this.precision = precision;
        this.platformName = platformName;
        this.adType = adType;
        this.platformId = platformId;
        this.extra = extra;
    }
}
