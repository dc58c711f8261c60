// Stands in for the in-house ad mediation SDK's auction notifier (com.jalvator.ads, R8-renamed; not published): the
// mediation tells a bidding network's ad whether it won or lost the auction.
package bidding;

import com.jalvator.ads.ad.data.OptAdInfoInner;

public interface BidNotifier {
    void onWin(OptAdInfoInner ourAdInfo, OptAdInfoInner winnerAdInfo);

    void onLoss(OptAdInfoInner ourAdInfo, OptAdInfoInner winnerAdInfo, BidLossReason lossReason);
}
