/*
 * Text-change callback that enables the send button only when the text has a non-whitespace
 * character, so "" or "   " disable it.
 */
package app.ui.aidoctor

import com.bp.tracker.ui.widget.aidoctor.AiDoctorInputPanel

class SendButtonToggle(
    private val panel: AiDoctorInputPanel,
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        panel.binding.btnSend.isEnabled = !s.isBlank()
    }
}
