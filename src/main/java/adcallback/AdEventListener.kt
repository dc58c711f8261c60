package adcallback

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

// What the ad mediation tells about a native ad in a list; nothing by default.
abstract class AdEventListener {
    open fun onAdRefresh() {}

    open fun onAdShow(platform: Platform, type: ShowType?, cpm: Double) {}
}
