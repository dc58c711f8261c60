/*
 * Replaces the running progress animator with a linear one that carries progress from its current
 * value to 100. It is timed to end maxWaitMillis after startTime, and its frames go through
 * SplashProgressListener.
 */
package app.splash

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.animation.LinearInterpolator

import kotlin.jvm.internal.Ref.IntRef

import com.bp.tracker.ui.activity.SplashSecondBaseActivity

import kotlin.math.max

class SplashAnimationStarter(
    private val activity: SplashSecondBaseActivity,
    private val progressState: IntRef,
    private val startTime: Long
) : Runnable {
    override fun run() {
        // Listeners are removed before cancel, so the old animator's cancel and end callbacks do
        // not fire.
        activity.progressAnimator?.removeAllListeners()
        activity.progressAnimator?.cancel()

        ValueAnimator.ofInt(progressState.element, 100).also {
            // Remaining time: with maxWaitMillis 5000 and 3200 ms elapsed, the duration is 1800. A
            // deadline that has already passed clamps to 0.
            it.duration = max(activity.maxWaitMillis - (SystemClock.uptimeMillis() - startTime), 0L)
            it.interpolator = LinearInterpolator()
            it.addUpdateListener(SplashProgressListener(activity, progressState))
            activity.finishAnimator = it
            it.start()
        }
    }
}
