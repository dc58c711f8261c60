/*
 * Reports auction results back to a loaded Pangle rewarded ad. A win passes the winner's real
 * eCPM, and a loss adds a reason code and the winner's network name.
 */
package ads.pangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.jalvator.ads.ad.data.OptAdInfoInner;

import bidding.BidLossReason;
import bidding.BidNotifier;

public final class PangleRewardedBidNotifier implements BidNotifier {
    public final PAGRewardedAd rewardedAd;

    public PangleRewardedBidNotifier(PAGRewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onWin(@Nullable OptAdInfoInner ourAdInfo, @Nullable OptAdInfoInner winnerAdInfo) {
        // With no winner info, the win is reported with a price of 0.0.
        if (winnerAdInfo != null) {
            rewardedAd.win(winnerAdInfo.getRealEcpm());
        } else {
            rewardedAd.win(0.0);
        }
    }

    @Override
    public void onLoss(@Nullable OptAdInfoInner ourAdInfo, @Nullable OptAdInfoInner winnerAdInfo, @NonNull BidLossReason lossReason) {
        // BID_WIN_NOT_SHOW gives "2", and AD_LOAD_FAIL or TIMEOUT gives "1". Any other reason
        // keeps "102".
        String code = "102";
        if (lossReason == BidLossReason.BID_WIN_NOT_SHOW) {
            code = "2";
        } else if (lossReason == BidLossReason.AD_LOAD_FAIL || lossReason == BidLossReason.TIMEOUT) {
            code = "1";
        }

        // Without winner info, the loss is sent with price 0.0 and an empty network name.
        if (winnerAdInfo != null) {
            rewardedAd.loss(winnerAdInfo.getRealEcpm(), code, PangleAdapterUtils.platformName(winnerAdInfo.getPlatformId()));
        } else {
            rewardedAd.loss(0.0, code, "");
        }
    }
}
