/*
 * Turns Topon ad info into the platform ids and revenue records that the adapters report.
 * toPlatformId maps a network firm id. createAdPaid builds an AdPaid from the impression's extra
 * info map, but only when that mapping yields 4.
 */
package adapter.topon;

import com.anythink.core.api.ATAdInfo;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

import java.math.BigDecimal;
import java.util.Map;

public final class AdPaidHelper {
    /**
     * Only two firm ids map: 2 gives 4 and 28 gives 30. Every other id gives -1, which the
     * adapters treat as an unknown network.
     */
    public static int toPlatformId(int networkFirmId) {
        if (networkFirmId == 2) {
            return 4;
        }
        return networkFirmId == 28 ? 30 : -1;
    }

    public static AdPaid createAdPaid(ATAdInfo adInfo, int adType) {
        if (adInfo == null) {
            return null;
        }
        try {
            int platformId = toPlatformId(adInfo.getNetworkFirmId());
            Map<String, Object> extInfoMap = adInfo.getExtInfoMap();
            if (platformId != 4 || extInfoMap == null) {
                return null;
            }
            // A missing key or a value of another type throws here, and the catch below returns
            // null.
            int intValue = ((Integer) extInfoMap.get("precision_type")).intValue();
            long longValue = ((Long) extInfoMap.get("value_micros")).longValue();
            // precision_type 1 becomes 2, 2 becomes 3, 3 becomes 1, and any other value becomes 0.
            int precision = 1;
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue != 3) {
                        precision = 0;
                    }
                } else {
                    precision = 3;
                }
            } else {
                precision = 2;
            }
            // value_micros is divided by 1000 at scale 6, rounding half-up, so 2500 gives 2.5.
            return new AdPaid(new BigDecimal(longValue).divide(new BigDecimal(1000), 6, 4).doubleValue(), "USD", precision, OptAdPlatform.getPlatFormName(26), adType, 4, "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }
}
