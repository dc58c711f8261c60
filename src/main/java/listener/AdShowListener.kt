package listener

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

// What an app-open ad's caller hears (nothing by default): asked to show, failed, clicked, shown with its revenue, closed.
interface AdShowListener {
    fun onShowRequested(type: ShowType?) {}

    fun onAdFailed(code: Int, msg: String) {}

    fun onAdClicked(platform: Platform) {}

    fun onAdShown(platform: Platform, revenue: Double) {}

    fun onClose() {}
}
