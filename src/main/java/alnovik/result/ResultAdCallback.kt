package alnovik.result

import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import adlistener.AdEventListener2

class ResultAdCallback(private val callback: () -> Unit) : AdEventListener2() {

    override fun onShowFailed(platform: Platform, type: ShowType, code: Int, msg: String) {
        super.onShowFailed(platform, type, code, msg)
        callback.invoke()
    }

    override fun onAdClosed(time: Long, adValue: Double) {
        try {
            callback()
        } catch (e: Exception) {

        }
    }
}
