package com.applovin.exoplayer2.h

import androidx.core.view.OneShotPreDrawListener
import com.bp.tracker.databinding.ActivityMeasureResultBinding
import com.bp.tracker.ui.activity.result.MeasureResultActivity
import com.google.android.exoplayer2.util.Util
import com.applovin.exoplayer2.d.PairDispatchRunnable
import concurrent.ExecutorHolder
import concurrent.SafeExecution
import media.MediaListener
import media.MediaRequest
import media.UpsertCallback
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
            0 -> {
                q_2.a_2.c(p0 as q_2.a_2, p1 as q_2, p2 as m_2)
            }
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
            2 -> {
                Util.a(
                    p0 as MediaRequest,
                    p1 as UpsertCallback,
                    p2 as MediaListener
                )
            }
            else -> {
                val holder = p0 as ExecutorHolder
                val task = p1 as Runnable
                val errorHandler = p2 as SafeExecution.ErrorHandler
                holder.executor.execute(PairDispatchRunnable(task, errorHandler, 10))
            }
        }
    }
}
