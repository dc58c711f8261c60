package com.bp.tracker.ui.activity.main

import com.bp.tracker.PressureApp
import config.AdFlags
import kotlinx.coroutines.delay
import popup.PopupQueue

internal suspend fun StartupDelayCoroutine(activity: MainActivity) {
    delay(1000L)
    if (activity.isInBackground) {
        // Not visible yet: keep the popup at the head of the queue
        PopupQueue.pending?.addFirst(PopupQueue.Popup.LAUNCH)
    } else if (AdFlags.openCount <= 1L || PressureApp.shouldSkipPopup(activity)) {
        PressureApp.isLaunching = false
    } else {
        PressureApp.isLaunching = false
        PopupQueue.onPopupClosed(PopupQueue.Popup.LAUNCH)
    }
}
