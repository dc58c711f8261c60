/*
 * Click handler that logs an analytics event and opens the FAQ dialog; a chosen question goes
 * through SubmitTextAction to panel.sendMessage, the same call that typed messages reach.
 */
package app.ui.aidoctor

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsManager
import com.bp.tracker.ui.dialog.aidoctor.AiDoctorFaqDialog
import com.bp.tracker.ui.widget.aidoctor.AiDoctorInputPanel
import strings.StringDecoder

class OpenFaqAction(
    private val panel: AiDoctorInputPanel,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val tracker = AnalyticsManager.instance
        val eventName = StringDecoder.decode("", "")
        tracker.logEvent(eventName, false)
        val dialog = AiDoctorFaqDialog()
        // Chosen questions are sent at once, without the keyboard hiding and input clearing that
        // SendMessageAction does.
        dialog.onQuestionSelected = SubmitTextAction(panel)
        panel.context.let { ctx ->
            val manager = (ctx as FragmentActivity).supportFragmentManager
            val tag = ""
            dialog.show(manager, tag)
        }
    }
}
