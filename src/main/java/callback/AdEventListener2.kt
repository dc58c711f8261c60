package callback

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

// A full-screen (rewarded) ad's listener; each callback does nothing unless overridden. Minimal for the home chart
// cards: the ads step completes it.
abstract class AdEventListener2 {
    open fun onAdFailed(adType: Platform, showType: ShowType, code: Int, adPlaceId: String) {}

    open fun onAdRewarded(value: Long, revenue: Double) {}
}
