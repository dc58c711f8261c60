/*
 * Tells the popup queue a popup closed, naming none (null).
 */
package com.bp.tracker.ui.activity.main

import popup.PopupQueue

internal object ClearEventHandler :
    (() -> Unit) {
    override fun invoke() {
        PopupQueue.onPopupClosed(null)
    }
}
