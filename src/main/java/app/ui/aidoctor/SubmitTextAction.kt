/*
 * Forwards a given string straight to panel.sendMessage; OpenFaqAction uses it for chosen FAQ
 * questions.
 */
package app.ui.aidoctor

import com.bp.tracker.ui.widget.aidoctor.AiDoctorInputPanel

class SubmitTextAction(
    private val panel: AiDoctorInputPanel,
) : Function1<String, Unit> {
    override fun invoke(t: String) {
        panel.sendMessage(t)
    }
}
