/*
 * Send click handler: logs an event, hides the soft keyboard, sets touch interception on the
 * panel, empties the input and sends the captured text 100 ms later.
 */
package app.ui.aidoctor

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.analytics.AnalyticsManager
import com.bp.tracker.ui.widget.aidoctor.AiDoctorInputPanel
import strings.StringDecoder

class SendMessageAction(
    private val panel: AiDoctorInputPanel,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val tracker = AnalyticsManager.instance
        val eventName = StringDecoder.decode("", "")
        tracker.logEvent(eventName, false)
        val context = panel.context
        panel.binding.etInput.clearFocus()
        val target = panel.binding.etInput
        val imm = context.getSystemService(StringDecoder.decode("", ""))
                as InputMethodManager
        // The input field's window token names the window whose soft keyboard is hidden; flag 0
        // adds no extra conditions.
        imm.hideSoftInputFromWindow(target.windowToken, 0)
        panel.setInterceptorTouch(true)
        // The text has to be read before setText("") below, or the sent query would be empty.
        val query = panel.binding.etInput.text.toString()
        panel.binding.etInput.setText("")
        // The send runs on the panel's message queue 100 ms after this handler returns, using the
        // query captured above.
        panel.postDelayed(
            {
                panel.sendMessage(query)
            },
            100L,
        )
    }
}
