package ads

import listener.TimeoutCallback
import ref.AdConfig
import util.IdGenerator

class DelayedShowTask(
    private val adManager: AdManager,
    private val callback: TimeoutCallback,
    private val adConfig: AdConfig
) : Runnable {

    override fun run() {
        val isAdShowing = adManager.isShowing
        if (!isAdShowing) {
            IdGenerator.nowMillis()
            adConfig.timestamp
            callback.onTimeout()
        }
    }
}
