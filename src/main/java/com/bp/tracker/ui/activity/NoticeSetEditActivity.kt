package com.bp.tracker.ui.activity

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.NoticeTime
import com.bp.tracker.notification.item.BloodGlucosePushActivity
import com.bp.tracker.notification.item.HeartRatePushActivity
import com.bp.tracker.notification.item.PressurePushActivity
import com.bp.tracker.ui.adapter.NoticeTimeAdapter
import com.bp.tracker.ui.dialog.DateSelectDialog
import prefs.PrefsHelper
import java.util.Calendar

// The reminder times of one kind of reminder, in two lists (A and B): add a time, change one, switch one on or off.
// Each change saves the list and re-arms its alarms, which open the kind's push page at the time each day.
class NoticeSetEditActivity : AppCompatActivity() {

    // The kinds of reminders and the page each one's alarm opens
    enum class Setting(val target: Class<out Activity>) {
        PRESSURE(PressurePushActivity::class.java),
        BLOOD_GLUCOSE(BloodGlucosePushActivity::class.java),
        HEART_RATE(HeartRatePushActivity::class.java)
    }

    val adapterA: Lazy<NoticeTimeAdapter> = lazy { NoticeTimeAdapter() }
    val adapterB: Lazy<NoticeTimeAdapter> = lazy { NoticeTimeAdapter() }
    private val timesA by lazy { load(currentSetting(), false) }
    private val timesB by lazy { load(currentSetting(), true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_set_edit)
        findViewById<RecyclerView>(R.id.rv_times_a)!!.adapter = adapterA.value
        findViewById<RecyclerView>(R.id.rv_times_b)!!.adapter = adapterB.value
        adapterA.value.setNewInstance(timesA)
        adapterB.value.setNewInstance(timesB)
        adapterA.value.onItemChangeListener = NoticeTimeItemListener(adapterA.value, this)
        adapterB.value.onItemChangeListener = NoticeTimeItemAltListener(adapterB.value, this)
        findViewById<TextView>(R.id.tv_add_a)!!.setOnClickListener {
            DateSelectDialog(nowMins(), DateSelectDialog.DateRangeType.NOTICE_TIME, AddNoticeTimeAction(this)).show(supportFragmentManager)
        }
        findViewById<TextView>(R.id.tv_add_b)!!.setOnClickListener {
            DateSelectDialog(nowMins(), DateSelectDialog.DateRangeType.NOTICE_TIME, AddNoticeTimeAltAction(this)).show(supportFragmentManager)
        }
    }

    fun currentSetting(): Setting = Setting.values()[intent.getIntExtra(EXTRA_SETTING, 0)]

    private fun nowMins(): Long = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60L + it.get(Calendar.MINUTE) }

    companion object {
        private const val EXTRA_SETTING = "setting"

        fun start(context: Context, setting: Setting) =
            context.startActivity(Intent(context, NoticeSetEditActivity::class.java).putExtra(EXTRA_SETTING, setting.ordinal))

        private fun key(setting: Setting, isB: Boolean) = "notice_times_" + setting.name + if (isB) "_b" else "_a"

        // Kept as "minutes:on" pairs joined by commas
        fun load(setting: Setting, isB: Boolean): ArrayList<NoticeTime> {
            val text = PrefsHelper.getString(key(setting, isB), false).orEmpty()
            return text.split(",").filter { it.isNotEmpty() }
                .mapTo(ArrayList()) { NoticeTime(it.substringBefore(":").toLong(), it.substringAfter(":") == "1") }
        }

        // Saves the list and leaves its alarms as it says (a changed time moves its alarm, a time off cancels it)
        private fun save(activity: NoticeSetEditActivity, list: ArrayList<NoticeTime>, isB: Boolean) {
            val text = list.joinToString(",") { it.time.toString() + ":" + if (it.switch) "1" else "0" }
            PrefsHelper.putValue(key(activity.currentSetting(), isB), text, false)
            refreshAlarms(activity, activity.currentSetting(), isB)
        }

        fun timesA(activity: NoticeSetEditActivity) = activity.timesA

        fun timesB(activity: NoticeSetEditActivity) = activity.timesB

        fun saveTimesA(activity: NoticeSetEditActivity, list: ArrayList<NoticeTime>) = save(activity, list, false)

        fun saveTimesB(activity: NoticeSetEditActivity, list: ArrayList<NoticeTime>) = save(activity, list, true)

        // One daily alarm a time of the list: armed while the time is on, cancelled while off
        fun refreshAlarms(activity: NoticeSetEditActivity, setting: Setting, isB: Boolean) {
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            load(setting, isB).forEachIndexed { i, time ->
                val code = setting.ordinal * 1000 + (if (isB) 500 else 0) + i
                val pending = PendingIntent.getActivity(
                    activity, code, Intent(activity, setting.target),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                if (!time.switch) {
                    alarmManager.cancel(pending)
                    return@forEachIndexed
                }
                val at = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, (time.time / 60).toInt())
                    set(Calendar.MINUTE, (time.time % 60).toInt())
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
                }
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, at.timeInMillis, AlarmManager.INTERVAL_DAY, pending)
            }
        }
    }
}
