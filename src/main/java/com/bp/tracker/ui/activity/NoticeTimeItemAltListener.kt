/*
 * Listens for edits to the second reminder list. A time or switch change updates the adapter's
 * item and saves the whole adapter list. It also marks the settings as user-changed and may open
 * the notice guide dialog.
 */
package com.bp.tracker.ui.activity

import com.bp.tracker.model.NoticeTime
import com.bp.tracker.ui.adapter.NoticeTimeAdapter
import com.bp.tracker.ui.dialog.NoticeGuideDialog
import notification.AppSettings

class NoticeTimeItemAltListener(private val adapter: NoticeTimeAdapter, private val activity: NoticeSetEditActivity) : NoticeTimeAdapter.OnItemChangeListener {
    override fun onTimeChanged(pos: Int, mins: Long) {
        // Builds a new NoticeTime that keeps the old switch state; pos must be a valid index into
        // the adapter data.
        adapter.data[pos] = NoticeTime(mins, adapter.getItem(pos).switch)
        NoticeSetEditActivity.saveTimesB(activity, adapter.data as ArrayList<NoticeTime>)
        AppSettings.userChanged = true
        NoticeGuideDialog.show(activity, activity.currentSetting())
    }

    override fun onSwitchChanged(pos: Int, on: Boolean) {
        adapter.getItem(pos).switch = on
        NoticeSetEditActivity.saveTimesB(activity, adapter.data as ArrayList<NoticeTime>)
        AppSettings.userChanged = true
        // A switch change opens the guide only when a reminder is turned on. A time change always
        // opens it.
        if (on) NoticeGuideDialog.show(activity, activity.currentSetting())
    }
}
