/*
 * Runnable that fires the timeout callback only if adManager reports no ad showing when it runs,
 * so a show already in progress suppresses the timeout.
 */
package ads

import listener.TimeoutCallback
import kotlin.jvm.internal.Ref.LongRef
import util.IdGenerator

class DelayedShowTask(
    private val adManager: AdManager,
    private val callback: TimeoutCallback,
    private val showStartTime: LongRef
) : Runnable {

    override fun run() {
        val isAdShowing = adManager.isShowing
        if (!isAdShowing) {
            IdGenerator.nowMillis()
            showStartTime.element
            callback.onTimeout()
        }
    }
}
