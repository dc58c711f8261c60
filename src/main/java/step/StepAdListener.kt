/*
 * Mirrors ad events on the step screen's ad layout. A paid impression hides the loading view, a
 * failure shows the fallback view, and closing hides the fallback again. isActive treats the
 * listener as live only while the activity is neither finishing nor destroyed.
 */
package step

import android.view.View
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.tracker.databinding.ActivityStepBinding
import com.bp.tracker.ui.activity.step.StepActivity
import adevent.AdEventListener

internal class StepAdListener(
    private val mViewDataBinding: ActivityStepBinding,
    private val activity: StepActivity
) : AdEventListener {
    override fun onAdPaid(platform: Platform, type: ShowType?, ecpm: Double) {
        super.onAdPaid(platform, type, ecpm)
        mViewDataBinding.adLayout.loadingView.visibility = View.GONE
    }

    override fun onAdFailed(errorCode: Int, msg: String) {
        mViewDataBinding.adLayout.fallbackView.visibility = View.VISIBLE
    }

    override fun onAdClosed() {
        mViewDataBinding.adLayout.fallbackView.visibility = View.GONE
    }

    override fun isActive(): Boolean {
        return !activity.isFinishing && !activity.isDestroyed
    }
}
