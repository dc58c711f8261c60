/*
 * Forwards every global layout pass of the observed view tree to the helper, so keyboard state is
 * recomputed whenever layout changes.
 */
package app.ui.aidoctor

import android.view.ViewTreeObserver
import com.bp.tracker.ui.widget.aidoctor.KeyboardStateHelper

class KeyboardLayoutListener(
    private val helper: KeyboardStateHelper,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        helper.updateKeyboardState()
    }
}
