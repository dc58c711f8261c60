package listener

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

// What the ad mediation tells about a full-screen ad it was asked to show; nothing by default.
abstract class FullScreenAdListener : AdHolder {
    override fun onShowRequested(type: ShowType?) {}

    override fun onAdClicked(platform: Platform, type: ShowType?) {}

    override fun onCheckClose() {}

    override fun onAdShown(platform: Platform, type: ShowType?, revenue: Double) {}

    override fun onAdFailed(adType: Platform, showType: ShowType, code: Int, adPlaceId: String) {}

    open fun onAdRewarded(value: Long, revenue: Double) {}

    override fun onAdClosed(time: Long, value: Double) {}

    // The reward flow's names (adcallback.AdListener/RewardCallback) for the same events
    open fun onAdShow(type: ShowType?) = onShowRequested(type)

    open fun onAdClick(platform: Platform, type: ShowType?) = onAdClicked(platform, type)

    open fun onAdComplete() = onCheckClose()

    open fun onAdRevenue(platform: Platform, type: ShowType?, revenue: Double) = onAdShown(platform, type, revenue)

    open fun onAdShowFailed(platform: Platform, type: ShowType?, code: Int, message: String) =
        onAdFailed(platform, type ?: ShowType.Reward, code, message)

    // The reward was earned (the ad goes on to its close)
    open fun onAdClose(platform: Platform, type: ShowType?) {}

    open fun onRewardFlow(isSuccess: Boolean, adRevenue: Double) {}

    open fun onReward() {}
}
