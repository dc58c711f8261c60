package listener

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

// What a full-screen ad's show reports back (a minimal form until the ads are joined: the calls the chart cards'
// reward listeners override)
abstract class AdEventListener2 {
    open fun onAdFailed(platform: Platform, showType: ShowType, errorCode: Int, errorMessage: String) {}

    open fun onAdRewarded(value: Long, revenue: Double) {}
}
