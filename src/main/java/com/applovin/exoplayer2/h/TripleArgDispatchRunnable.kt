package com.applovin.exoplayer2.h

import androidx.core.view.OneShotPreDrawListener
import com.bp.tracker.databinding.ActivityMeasureResultBinding
import com.bp.tracker.ui.activity.result.MeasureResultActivity
import results.ResultLayoutRunnable
import java.util.ArrayList

class TripleArgDispatchRunnable(
    val p0: Any?,
    val p1: Any?,
    val p2: Any?,
    val p3: Int
) : Runnable {

    override fun run() {
        when (p3) {
            1 -> {
                val activity = p0 as MeasureResultActivity
                val items = p1 as ArrayList<*>?
                val mBinding = p2 as ActivityMeasureResultBinding
                activity.getResultAdapter().setItems(items)
                val view = mBinding.scrollView
                OneShotPreDrawListener.add(
                    view,
                    ResultLayoutRunnable(view, activity, mBinding)
                )
            }
            // 0, 2 and the executor wrapper were AppLovin's, ExoPlayer's and the SDK's own lambdas merged here: they go
        }
    }
}
