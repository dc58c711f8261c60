/*
 * Adapts an ExitAppDialog to DialogHelperBase: visibility is read from the dialog, and state
 * changes and exit give the content container different visibility values through ViewUtils.
 */
package app.dialog

import callbacks.DialogHelperBase
import com.bp.tracker.databinding.DialogExitAppBinding
import com.bp.tracker.ui.dialog.ExitAppDialog
import views.ViewUtils

class ExitAppDialogHelper(
    val binding: DialogExitAppBinding,
    val dialog: ExitAppDialog
) : DialogHelperBase() {
    override fun isDialogVisible(): Boolean = dialog.isVisible

    override fun onStateChanged(state: Int?) {
        ViewUtils.setVisibility("", "", binding.contentLayout.contentContainer, 0)
        // The placeholder is reached through the dialog's own binding, not this helper's binding.
        ViewUtils.setVisibility("", "", dialog.binding.contentLayout.placeholderLayout.root, 8)
    }

    override fun onExit() {
        ViewUtils.setVisibility("", "", binding.contentLayout.contentContainer, 8)
    }
}
