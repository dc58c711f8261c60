package listener

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

// What the caller of a full-screen ad's show hears: asked to show, clicked, whether to count it closed, shown with
// its revenue, failed, closed (after how long, with its revenue).
interface AdHolder {
    fun onShowRequested(type: ShowType?)

    fun onAdClicked(platform: Platform, type: ShowType?)

    fun onCheckClose()

    fun onAdShown(platform: Platform, type: ShowType?, revenue: Double)

    fun onAdFailed(platform: Platform, type: ShowType, errorCode: Int, errorMessage: String)

    fun onAdClosed(elapsedTime: Long, revenue: Double)
}
