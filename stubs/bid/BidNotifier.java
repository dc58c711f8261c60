// Stands in for the in-house ad mediation SDK's auction notifier as its Bigo module names it (com.jalvator.ads,
// R8-renamed; not published): the mediation's onWin/onLoss reach a Bigo ad's notifyWin/notifyLoss.
package bid;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import bidding.BidLossReason;

public interface BidNotifier extends bidding.BidNotifier {
    void notifyWin(OptAdInfoInner sdkAd, OptAdInfoInner winSdkAd);

    void notifyLoss(OptAdInfoInner bidAd, OptAdInfoInner winAd, LossReason lossReason);

    default void onWin(OptAdInfoInner ourAdInfo, OptAdInfoInner winnerAdInfo) {
        notifyWin(ourAdInfo, winnerAdInfo);
    }

    default void onLoss(OptAdInfoInner ourAdInfo, OptAdInfoInner winnerAdInfo, BidLossReason lossReason) {
        notifyLoss(ourAdInfo, winnerAdInfo, LossReason.valueOf(lossReason.name()));
    }
}
