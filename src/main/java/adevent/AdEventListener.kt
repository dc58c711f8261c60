package adevent

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

// What the ad mediation tells about a native ad (the ads step completes it); nothing by default.
abstract class AdEventListener {
    open fun onAdShown(type: ShowType?) {}

    open fun onAdFailed(platform: Platform, type: ShowType?, value: Double) {}

    open fun onAdLoaded(value: Int?) {}

    open fun onAdHidden() {}
}
