package results

import android.view.View
import com.bp.tracker.databinding.ActivityMeasureResultBinding
import com.bp.tracker.ui.activity.result.MeasureResultActivity

// After the result's first layout: the page starts at its top (the list would otherwise pull the scroll down to it)
class ResultLayoutRunnable(
    private val view: View,
    private val activity: MeasureResultActivity,
    private val binding: ActivityMeasureResultBinding
) : Runnable {
    override fun run() = binding.scrollView.scrollTo(0, 0)
}
