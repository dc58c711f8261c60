/*
 * Click handler that logs an analytics event, then fires the panel's clearSignal so whatever
 * observes it can empty the input.
 */
package app.ui.aidoctor

import android.view.View
import app.analytics.AnalyticsManager
import com.bp.tracker.ui.widget.aidoctor.AiDoctorInputPanel
import strings.StringDecoder

class ClearInputAction(
    private val panel: AiDoctorInputPanel,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val tracker = AnalyticsManager.instance
        val eventName = StringDecoder.decode("", "")
        tracker.logEvent(eventName, false)
        // LiveData.setValue must run on the main thread, which holds for click callbacks.
        panel.ui.clearSignal.value = null
    }
}
