// Stands in for the in-house ad mediation SDK's platform names (com.jalvator.ads; the maker's, not published): the
// name a network is reported under, by its platform id.
package com.jalvator.ads.optAdApi.bean;

public final class OptAdPlatform {
    public static String getPlatFormName(int platformId) {
        return String.valueOf(platformId);
    }
}
