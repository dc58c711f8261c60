// Stands in for the in-house ad mediation SDK's ad revenue event (com.jalvator.ads; the maker's, not published),
// written from the app's TopOn adapters and AdMob revenue: what an ad earned.
package com.jalvator.ads.ad.model;

import java.math.BigDecimal;

public class AdPaid {
    public BigDecimal bigDecimalPaid_value;

    // what the ad earned, in its currency and precision, from which network and format (the revenue is what is kept)
    public AdPaid(double value, String currency, int precision, String platformName, int adType, int platformId, String extra) {
        this.bigDecimalPaid_value = BigDecimal.valueOf(value);
    }

    public AdPaid(BigDecimal paid) {
        this.bigDecimalPaid_value = paid;
    }
}
