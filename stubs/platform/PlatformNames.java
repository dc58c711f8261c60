// Stands in for the in-house ad mediation SDK's platform names as its Bigo module reads them (com.jalvator.ads,
// R8-renamed; not published).
package platform;

import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

public final class PlatformNames {
    public static String getName(int platformId) {
        return OptAdPlatform.getPlatFormName(platformId);
    }
}
