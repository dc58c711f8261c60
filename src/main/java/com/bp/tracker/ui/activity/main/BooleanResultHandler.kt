/*
 * Pauses the popup queue when given true; otherwise reports the permission popup as closed.
 */
package com.bp.tracker.ui.activity.main

import popup.PopupQueue

internal object BooleanResultHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            PopupQueue.pause()
        } else {
            PopupQueue.onPopupClosed(PopupQueue.Popup.PERMISSION)
        }
    }
}
