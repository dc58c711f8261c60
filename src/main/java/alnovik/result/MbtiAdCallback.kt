/*
 * Wraps a no-argument action as a full-screen ad listener, so the action runs when the ad fails or
 * is closed.
 */
package alnovik.result

import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import listener.FullScreenAdListener

class MbtiAdCallback(private val callback: () -> Unit) : FullScreenAdListener() {

    override fun onAdFailed(platform: Platform, type: ShowType, code: Int, msg: String) {
        // Base failure handling runs before the action.
        super.onAdFailed(platform, type, code, msg)
        callback.invoke()
    }

    override fun onAdClosed(time: Long, adValue: Double) {
        try {
            callback()
        } catch (e: Exception) {

        }
    }
}
