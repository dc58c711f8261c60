/*
 * For type 1, fills the measurement result list and then, just before the scroll view's next draw,
 * runs a layout step for the result screen; other types do nothing.
 */
package com.applovin.exoplayer2.h

import androidx.core.view.OneShotPreDrawListener
import com.bp.tracker.databinding.ActivityMeasureResultBinding
import com.bp.tracker.ui.activity.result.MeasureResultActivity
import results.ResultLayoutRunnable
import java.util.ArrayList

class TripleArgDispatchRunnable(
    val resultActivity: Any?,
    val resultItems: Any?,
    val resultBinding: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            1 -> {
                val activity = resultActivity as MeasureResultActivity
                val items = resultItems as ArrayList<*>?
                val mBinding = resultBinding as ActivityMeasureResultBinding
                activity.getResultAdapter().setItems(items)
                val view = mBinding.scrollView
                // OneShotPreDrawListener removes itself after its first call, so
                // ResultLayoutRunnable runs once, after the new items have been laid out.
                OneShotPreDrawListener.add(
                    view,
                    ResultLayoutRunnable(view, activity, mBinding)
                )
            }
            // 0, 2 and the executor wrapper were AppLovin's, ExoPlayer's and the SDK's own lambdas merged here: they go
        }
    }
}
