package listener

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

// What the ad mediation tells about an ad it was asked to show (the ads step completes it); nothing by default.
abstract class AdEventListener2 {
    open fun onAdFailed(adType: Platform, showType: ShowType, code: Int, adPlaceId: String) {}

    open fun onAdRewarded(value: Long, revenue: Double) {}

    // the ad was shown and closed
    open fun onAdClosed(time: Long, adValue: Double) {}
}
