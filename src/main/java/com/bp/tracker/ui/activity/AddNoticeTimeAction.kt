/*
 * Turns a picked minute value into a new enabled entry in the first reminder list, saves the list,
 * marks the change, redraws the list and reschedules alarms.
 */
package com.bp.tracker.ui.activity

import com.bp.tracker.model.NoticeTime
import notification.AppSettings

class AddNoticeTimeAction(private val activity: NoticeSetEditActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast throws if the value is null or not a Number.
        val mins = (value as Number).toLong()
        NoticeSetEditActivity.timesA(activity).add(NoticeTime(mins, true))
        NoticeSetEditActivity.saveTimesA(activity, NoticeSetEditActivity.timesA(activity))
        AppSettings.userChanged = true
        activity.adapterA.value.setList(NoticeSetEditActivity.timesA(activity))
        NoticeSetEditActivity.refreshAlarms(activity, activity.currentSetting(), false)
    }
}
