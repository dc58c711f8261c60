package e2

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

// What a screen hears of its ads: loaded, shown, failed, closed
open class AdCallback {
    open fun onAdLoaded() {}

    open fun onAdShown(platform: Platform, type: ShowType?, value: Double) {}

    open fun onAdFailed(code: Int?) {}

    open fun onAdClosed() {}
}
