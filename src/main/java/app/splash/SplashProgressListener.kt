/*
 * Update listener that shows each animator value as the splash progress and stores it in the
 * shared IntRef. It then posts the activity's progressRunnable.
 */
package app.splash

import android.animation.ValueAnimator

import kotlin.jvm.internal.Ref.IntRef

import com.bp.tracker.databinding.ActivitySplashBinding
import com.bp.tracker.ui.activity.SplashSecondBaseActivity

class SplashProgressListener(
    private val activity: SplashSecondBaseActivity,
    private val progressHolder: IntRef,
) : ValueAnimator.AnimatorUpdateListener {
    private val maxProgress = 100
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // maxProgress is 100, so the scaling returns the same number: 42 becomes 0.42 and then 42.
        val floatValue = ((animation.animatedValue as Int).toFloat() / maxProgress.toFloat() * 100f).toInt()
        activity.updateProgress(floatValue)

        // Unlike SplashCompleteListener, reaching 100 does not finish the splash here. The value
        // is only stored for other code holding the same IntRef.
        progressHolder.element = floatValue
        val splashBinding = activity.requireBinding() as ActivitySplashBinding
        splashBinding.splashContainer.post(activity.progressRunnable)
    }
}
