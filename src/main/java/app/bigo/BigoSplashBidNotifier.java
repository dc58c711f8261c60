/*
 * Sends bidding-auction results for one loaded splash ad back to its Bigo bid. notifyWin reports
 * the winning ad's real eCPM and platform name, or 0.0 and an empty name without a winner.
 * notifyLoss maps the framework LossReason to a Bigo numeric reason, then reports the winner the
 * same way.
 */
package app.bigo;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import bid.BidNotifier;
import bid.LossReason;
import platform.PlatformNames;
import sg.bigo.ads.api.SplashAd;

public final class BigoSplashBidNotifier implements BidNotifier {
    public final SplashAd splashAd;

    public BigoSplashBidNotifier(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public final void notifyWin(OptAdInfoInner sdkAd,
                                OptAdInfoInner winSdkAd) {
        if (winSdkAd != null) {
            // BigoSplashAdapter creates this notifier only after getBid() returned non-null.
            splashAd.getBid().notifyWin(
                    winSdkAd.getRealEcpm(),
                    PlatformNames.getName(winSdkAd.getPlatformId())
            );
        } else {
            splashAd.getBid().notifyWin(0.0, "");
        }
    }

    @Override
    public final void notifyLoss(OptAdInfoInner bidAd,
                                 OptAdInfoInner winAd,
                                 LossReason lossReason) {
        int bigoLossReason;
        // BID_WIN_NOT_SHOW becomes 2, AD_LOAD_FAIL or TIMEOUT become 1, and any other reason, null
        // included, becomes 102.
        if (lossReason == LossReason.BID_WIN_NOT_SHOW) {
            bigoLossReason = 2;
        } else if (lossReason == LossReason.AD_LOAD_FAIL || lossReason == LossReason.TIMEOUT) {
            bigoLossReason = 1;
        } else {
            bigoLossReason = 102;
        }
        if (winAd != null) {
            splashAd.getBid().notifyLoss(
                    winAd.getRealEcpm(),
                    PlatformNames.getName(winAd.getPlatformId()),
                    bigoLossReason
            );
        } else {
            splashAd.getBid().notifyLoss(0.0, "", bigoLossReason);
        }
    }
}
