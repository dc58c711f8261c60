/*
 * Handles the result of a bid-based rewarded load started by PangleRewardedAdapter.loadBid. It
 * stores the ad on that adapter and reports success or failure.
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.jalvator.ads.admanager.log.AdLog;

public final class PangleRewardedLoadListener implements PAGRewardedAdLoadListener {
    public final PangleRewardedAdapter owner;
    public final String adId;

    public PangleRewardedLoadListener(PangleRewardedAdapter owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public void onAdLoaded(PAGRewardedAd pagRewardedAd) {
        AdLog.d("third", "[Pangle] [激励] 加载成功，adId：" + adId);
        // The ad is stored before success is reported, so show can use it. There is no null check
        // or price parsing here.
        owner.rewardedAd = pagRewardedAd;
        owner.onLoadSuccess();
    }

    @Override
    public void onError(int i, String s) {
        AdLog.d("third", "[Pangle] [激励] 加载失败，adId：" + adId + " code：" + i + " message：" + s);
        // -1001 is passed first, and Pangle's own code and message follow it.
        owner.onLoadFailed(-1001, i, s);
    }
}
