// Stands in for the in-house ad mediation SDK's ad revenue event (com.jalvator.ads; the maker's, not published),
// written from the app's TopOn adapters and AdMob revenue: what an ad earned, in which currency and precision, from
// which network.
package com.jalvator.ads.ad.model;

import java.math.BigDecimal;

public class AdPaid {
    public final double value;
    public final String currency;
    public final int precision;
    public final String platformName;
    public final int adType;
    public final int platformId;
    public final String extra;
    public BigDecimal bigDecimalPaid_value;

    public AdPaid(double value, String currency, int precision, String platformName, int adType, int platformId, String extra) {
        this.value = value;
        this.currency = currency;
        this.precision = precision;
        this.platformName = platformName;
        this.adType = adType;
        this.platformId = platformId;
        this.extra = extra;
        this.bigDecimalPaid_value = BigDecimal.valueOf(value);
    }

    public AdPaid(BigDecimal paid) {
        this(paid.doubleValue(), null, 0, null, 0, 0, null);
        this.bigDecimalPaid_value = paid;
    }
}
