package notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.MeasureNotification
import app.notification.MedicationNotification
import app.notification.SleepNotification
import com.bp.tracker.db.entity.TreatmentsWithAll
import com.bp.tracker.model.PushObject
import com.bp.tracker.ui.activity.NoticeSetEditActivity
import config.AdFlags
import json.JsonSerializer
import time.TimeFormatter
import java.util.Calendar
import java.util.Date

// Posts the reminders at the times the user set, when their daily alarms go off: a measure reminder (noted in the
// day's pushes, where the resident notification looks for its red dot), a medication plan's time, the sleep page's
// bed or wake-up time
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_MEASURE -> {
                val setting = NoticeSetEditActivity.Setting.values()[intent.getIntExtra(EXTRA_KIND, 0)]
                MeasureNotification(context, System.currentTimeMillis(), setting.type).showNotification(setting.push, true)
                val day = TimeFormatter.getDay(Date())
                NotificationState.pushActionMap.getOrPut("$day-${day + 1}") { NotificationState.PushAction() }.list.add(setting.push)
            }
            ACTION_MEDICATION -> {
                val plan = JsonSerializer.getInstance().fromJson(intent.getStringExtra(EXTRA_PLAN), TreatmentsWithAll::class.java)
                val time = plan.medicationTimeList[intent.getIntExtra(EXTRA_INDEX, 0)]
                MedicationNotification(context, Pair(time, plan)).showNotification(PushObject.MEDICATION, true)
            }
            ACTION_SLEEP ->
                SleepNotification(context, intent.getBooleanExtra(EXTRA_GET_UP, false)).showNotification(PushObject.SLEEP, true)
        }
    }

    companion object {
        const val ACTION_MEASURE = "com.bp.tracker.reminder.MEASURE"
        const val ACTION_MEDICATION = "com.bp.tracker.reminder.MEDICATION"
        const val ACTION_SLEEP = "com.bp.tracker.reminder.SLEEP"
        const val EXTRA_KIND = "kind"
        const val EXTRA_PLAN = "plan"
        const val EXTRA_INDEX = "index"
        const val EXTRA_GET_UP = "get_up"

        // The alarm's broadcast to this receiver, one a request code
        fun pendingIntent(context: Context, code: Int, intent: Intent): PendingIntent = PendingIntent.getBroadcast(
            context, code, intent.setClass(context, ReminderReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // A daily alarm at the minute of the day given, from the next such time on; cancelled when there is none
        fun arm(context: Context, pending: PendingIntent, minutes: Long?) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (minutes == null) return alarmManager.cancel(pending)
            val at = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, (minutes / 60).toInt())
                set(Calendar.MINUTE, (minutes % 60).toInt())
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
            }
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, at.timeInMillis, AlarmManager.INTERVAL_DAY, pending)
        }

        // A saved plan's daily reminders, one at each of its times that is on
        fun armPlan(context: Context, plan: TreatmentsWithAll) {
            plan.medicationTimeList.forEachIndexed { i, time ->
                val intent = Intent(ACTION_MEDICATION).putExtra(EXTRA_PLAN, JsonSerializer.toJson(plan)).putExtra(EXTRA_INDEX, i)
                val code = (time.treatmentId * 100 + i).toInt()
                arm(context, pendingIntent(context, code, intent), minutesOf(time.time).takeIf { time.isOn })
            }
        }

        // The sleep page's daily reminder at the time picked for the type: the get-up one at the wake-up time
        fun armSleep(context: Context, type: Int, time: Long) {
            val intent = Intent(ACTION_SLEEP).putExtra(EXTRA_GET_UP, type == AdFlags.SLEEP_TIME)
            arm(context, pendingIntent(context, type, intent), minutesOf(time))
        }

        // The minute of the day of a time picked
        fun minutesOf(time: Long): Long = Calendar.getInstance().let {
            it.timeInMillis = time
            it.get(Calendar.HOUR_OF_DAY) * 60L + it.get(Calendar.MINUTE)
        }
    }
}
