package adevent

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

// What a banner or native slot hears of its ad (nothing by default): asked for, shown, impression and paid, clicked
// (onAdShown), failed, closed; isActive says whether the slot's screen is still there.
interface AdEventListener {
    fun onAdRequested() {}

    fun onAdImpression(platform: Platform, type: ShowType?, ecpm: Double) {}

    fun onAdShown(platform: Platform, type: ShowType?) {}

    fun onAdPaid(platform: Platform, type: ShowType?, ecpm: Double) {}

    fun onAdFailed(code: Int, msg: String) {}

    fun isActive(): Boolean = true

    fun onAdClosed() {}

    fun onShowStart(type: ShowType?) {}

    fun onAdError(code: Int?) {}

    // The same slot's events as a screen's ad block hears them: shown, failed with its value, loaded, hidden
    fun onAdShown(type: ShowType?) {}

    fun onAdFailed(platform: Platform, type: ShowType?, value: Double) {}

    fun onAdLoaded(value: Int?) {}

    fun onAdHidden() {}
}
