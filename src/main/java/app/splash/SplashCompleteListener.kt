/*
 * Update listener that copies the animator's Int value into the splash progress and finishes the
 * splash when it reaches 100.
 */
package app.splash

import android.animation.ValueAnimator

import com.bp.tracker.databinding.ActivitySplashBinding
import com.bp.tracker.ui.activity.SplashSecondBaseActivity

class SplashCompleteListener(
    private val activity: SplashSecondBaseActivity,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Dividing by 100 and multiplying by 100 leaves the value as it was, so 57 gives 57.
        val floatValue = ((animation.animatedValue as Int)/100.0 * 100f).toInt()
        activity.updateProgress(floatValue)
        // At 100 the splash finishes with false. Below that, progressRunnable is posted again on
        // every frame.
        if (floatValue >= 100) {
            activity.finishSplash(false)
        } else {
            val splashBinding = activity.requireBinding() as ActivitySplashBinding
            splashBinding.splashContainer.post(activity.progressRunnable)
        }
    }
}
