/*
 * Adapts FullScreenAdListener callbacks to an optional AdShowListener. Each event runs the base
 * behaviour and then forwards to the listener without the ShowType. Clicks and shows are also
 * tracked, with autoShow passed as the success flag.
 */
package ads

import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import listener.FullScreenAdListener
import listener.AdShowListener
import strings.StringDecoder

class ForwardingAdListener(
    private val listener: AdShowListener?,
    private val adManager: AdManager,
    private val adUnitId: String,
    private val autoShow: Boolean,
    private val delayMs: Long
) : FullScreenAdListener() {

    override fun onAdClicked(platform: Platform, type: ShowType?) {
        super.onAdClicked(platform, type)
        listener?.onAdClicked(platform)
        adManager.trackAdEvent(StringDecoder.decode("", ""), adUnitId, platform, type, success = autoShow)
    }

    override fun onAdShown(platform: Platform, type: ShowType?, adValue: Double) {
        super.onAdShown(platform, type, adValue)
        listener?.onAdShown(platform, adValue)
        adManager.trackAdEvent(StringDecoder.decode("", ""), adUnitId, platform, type, success = autoShow, revenue = adValue)
    }

    override fun onAdFailed(platform: Platform, showType: ShowType, errorCode: Int, errorMessage: String) {
        super.onAdFailed(platform, showType, errorCode, errorMessage)
        listener?.onAdFailed(errorCode, errorMessage)
    }

    /**
     * Closing skips the base implementation and does no tracking; it only notifies the listener.
     */
    override fun onAdClosed(timestamp: Long, adValue: Double) {
        listener?.onClose()
    }
}
