package listener

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

// What the ad mediation tells about an ad it was asked to show (the ads step completes it); nothing by default.
abstract class AdEventListener2 : AdHolder {
    override fun onShowRequested(type: ShowType?) {}

    override fun onAdClicked(platform: Platform, type: ShowType?) {}

    override fun onCheckClose() {}

    override fun onAdShown(platform: Platform, type: ShowType?, revenue: Double) {}

    override fun onAdFailed(adType: Platform, showType: ShowType, code: Int, adPlaceId: String) {}

    open fun onAdRewarded(value: Long, revenue: Double) {}

    override fun onAdClosed(time: Long, value: Double) {}
}
