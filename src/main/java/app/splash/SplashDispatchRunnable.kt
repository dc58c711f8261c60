/*
 * Runnable that calls finishSplash with the stored flag when type is 0. Any other type does
 * nothing.
 */
package app.splash

import com.bp.tracker.ui.activity.SplashSecondBaseActivity

class SplashDispatchRunnable(val target: Any, val value: Boolean, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as SplashSecondBaseActivity).finishSplash(value)
        }
    }
}
