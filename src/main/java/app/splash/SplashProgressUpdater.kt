/*
 * Update listener with the same behavior as SplashProgressListener. It shows each animator value
 * as progress, stores it in the shared IntRef and posts progressRunnable.
 */
package app.splash

import android.animation.ValueAnimator

import kotlin.jvm.internal.Ref.IntRef

import com.bp.tracker.databinding.ActivitySplashBinding
import com.bp.tracker.ui.activity.SplashSecondBaseActivity

class SplashProgressUpdater(
    private val activity: SplashSecondBaseActivity,
    private val progressHolder: IntRef,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Scaling by 100 and back returns the same integer, so 73 stays 73. A value of 100 is
        // stored but does not end the splash.
        val floatValue = ((animation.animatedValue as Int).toFloat() / 100f * 100f).toInt()
        activity.updateProgress(floatValue)

        progressHolder.element = floatValue
        val splashBinding = activity.requireBinding() as ActivitySplashBinding
        splashBinding.splashContainer.post(activity.progressRunnable)
    }
}
