/*
 * Shows the notice guide dialog and marks its popup closed, either from the dialog's callback or
 * at once when show returns false.
 */
package com.bp.tracker.ui.activity.main

import androidx.fragment.app.DialogFragment
import com.bp.tracker.ui.dialog.NoticeGuideDialog
import popup.PopupQueue

internal suspend fun NoticeGuideCollector(activity: MainActivity) {
    val result = NoticeGuideDialog.show(activity, null) { _: DialogFragment ->
        PopupQueue.onPopupClosed(PopupQueue.Popup.NOTICE_GUIDE)
    }
    if (!result) PopupQueue.onPopupClosed(PopupQueue.Popup.NOTICE_GUIDE)
}
