/*
 * Ignores the given dialog and reports the rating popup closed to the popup queue.
 */
package com.bp.tracker.ui.activity.main

import androidx.fragment.app.DialogFragment
import popup.PopupQueue

internal object DialogCancelHandler : (DialogFragment) -> Unit {
    override fun invoke(it: DialogFragment) {
        PopupQueue.onPopupClosed(PopupQueue.Popup.RATING)
    }
}
