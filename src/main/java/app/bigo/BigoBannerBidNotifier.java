/*
 * Reports the result of an in-app bidding auction back to the Bigo bid of one loaded banner.
 * notifyWin sends the winning ad's real eCPM and platform name, or 0.0 and an empty name when no
 * winner is given. notifyLoss first turns the framework LossReason into a Bigo numeric reason,
 * then reports the winner the same way.
 */
package app.bigo;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import bid.BidNotifier;
import bid.LossReason;
import platform.PlatformNames;
import sg.bigo.ads.api.BannerAd;

public final class BigoBannerBidNotifier implements BidNotifier {
    public final BannerAd bannerAd;

    public BigoBannerBidNotifier(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public final void notifyWin(OptAdInfoInner sdkAd,
                                OptAdInfoInner winSdkAd) {
        if (winSdkAd != null) {
            // The notifier is only created in BigoBannerAdapter after getBid() returned non-null
            // for this ad.
            bannerAd.getBid().notifyWin(
                    winSdkAd.getRealEcpm(),
                    PlatformNames.getName(winSdkAd.getPlatformId())
            );
        } else {
            bannerAd.getBid().notifyWin(0.0, "");
        }
    }

    @Override
    public final void notifyLoss(OptAdInfoInner bidAd,
                                 OptAdInfoInner winAd,
                                 LossReason lossReason) {
        int bigoLossReason;
        // BID_WIN_NOT_SHOW maps to 2, AD_LOAD_FAIL or TIMEOUT to 1, and any other reason,
        // including null, to 102.
        if (lossReason == LossReason.BID_WIN_NOT_SHOW) {
            bigoLossReason = 2;
        } else if (lossReason == LossReason.AD_LOAD_FAIL || lossReason == LossReason.TIMEOUT) {
            bigoLossReason = 1;
        } else {
            bigoLossReason = 102;
        }
        if (winAd != null) {
            bannerAd.getBid().notifyLoss(
                    winAd.getRealEcpm(),
                    PlatformNames.getName(winAd.getPlatformId()),
                    bigoLossReason
            );
        } else {
            bannerAd.getBid().notifyLoss(0.0, "", bigoLossReason);
        }
    }
}
