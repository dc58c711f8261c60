/*
 * Turns a picked minute value into a new enabled entry in the second reminder list, saves it,
 * marks the change, redraws and reschedules alarms.
 */
package com.bp.tracker.ui.activity

import com.bp.tracker.model.NoticeTime
import notification.AppSettings

class AddNoticeTimeAltAction(private val activity: NoticeSetEditActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val mins = (value as Number).toLong()
        NoticeSetEditActivity.timesB(activity).add(NoticeTime(mins, true))
        NoticeSetEditActivity.saveTimesB(activity, NoticeSetEditActivity.timesB(activity))
        AppSettings.userChanged = true
        activity.adapterB.value.setList(NoticeSetEditActivity.timesB(activity))
        // Passes true here, where the first list's action passes false.
        NoticeSetEditActivity.refreshAlarms(activity, activity.currentSetting(), true)
    }
}
