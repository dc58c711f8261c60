/*
 * Decides which measurement type should get the red marker for the current day window. Builds a
 * key from today's day value and the next, looks up the pending push actions, and walks their list
 * until an entry with a known measurement id decides the result. With no stored record that type
 * is returned. A latest record dated inside the window removes the list's head and returns null.
 * An older record returns the type, and unknown ids are skipped.
 */
package notification

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.model.PushObject
import strings.StringDecoder
import logging.Logger
import app.repository.FunType
import time.TimeFormatter
import java.util.Date

suspend fun NotificationState.residentRedType(): FunType? {
    val todayMillis = System.currentTimeMillis()
    val day = TimeFormatter.getDay(Date(todayMillis))
    // If getDay returns 12, the key is "12-13".
    val key = "$day-${day + 1}"
    Logger.log(StringDecoder.decode("", "") + pushActionMap, StringDecoder.decode("", ""))
    val pushAction = pushActionMap[key] ?: return null
    // No actions for the window, or an empty list, means no red marker.
    if (pushAction.list.isEmpty()) return null

    var redType: FunType? = null
    // The first push type that matches a measurement decides the result.
    for (type in pushAction.list) {
        when (type.id) {
            PushObject.MEASURE_PRESSURE.id -> {
                // Only the first returned row is compared against the window.
                val item = SQLDatabase.getInstance().getBloodPressureDao().queryAllEffective(1)
                if (item.isEmpty()) {
                    redType = FunType.BLOOD_PRESSURE
                    return redType
                }
                val timestamp = item.first().addTimeStamp
                val addedDay = TimeFormatter.getDay(Date(timestamp))
                // The range is inclusive, so with day 12 a record on day 12 or 13 counts as
                // measured. removeFirst changes the stored list, so later calls start from the
                // next entry.
                if (addedDay in day..(day + 1)) {
                    pushAction.list.removeFirst()
                    return redType
                }
                // A record older than the window marks this type red.
                return FunType.BLOOD_PRESSURE
            }

            PushObject.MEASURE_HEART_RATE.id -> {
                val item = SQLDatabase.getInstance().getHeartRateDao().queryAllEffective(1)
                if (item.isEmpty()) {
                    redType = FunType.HEART_RATE
                    return redType
                }
                val timestamp = item.first().addTimeStamp
                val addedDay = TimeFormatter.getDay(Date(timestamp))
                if (addedDay in day..(day + 1)) {
                    pushAction.list.removeFirst()
                    return redType
                }
                return FunType.HEART_RATE
            }

            PushObject.MEASURE_SUGAR.id -> {
                val item = SQLDatabase.getInstance().getBloodGlucoseDao().queryAllEffective(1)
                if (item.isEmpty()) {
                    redType = FunType.BLOOD_SUGAR
                    return redType
                }
                val timestamp = item.first().addTimeStamp
                val addedDay = TimeFormatter.getDay(Date(timestamp))
                if (addedDay in day..(day + 1)) {
                    pushAction.list.removeFirst()
                    return redType
                }
                return FunType.BLOOD_SUGAR
            }

            else -> Unit
        }
    }
    // Reached only when no entry had a known measurement id, so the result is null.
    return redType
}
