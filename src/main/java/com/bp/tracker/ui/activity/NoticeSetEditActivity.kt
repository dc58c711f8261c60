package com.bp.tracker.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.repository.FunType
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.NoticeTime
import com.bp.tracker.model.PushObject
import com.bp.tracker.ui.adapter.NoticeTimeAdapter
import com.bp.tracker.ui.dialog.DateSelectDialog
import notification.ReminderReceiver
import prefs.PrefsHelper
import java.util.Calendar

// The reminder times of one kind of reminder, in two lists (A and B): add a time, change one, switch one on or off.
// Each change saves the list and re-arms its alarms, which post the kind's measure reminder at the time each day.
class NoticeSetEditActivity : AppCompatActivity() {

    // The kinds of reminders: the measurement each one reminds of and the push it is posted as
    enum class Setting(val type: FunType, val push: PushObject) {
        PRESSURE(FunType.BLOOD_PRESSURE, PushObject.MEASURE_PRESSURE),
        BLOOD_GLUCOSE(FunType.BLOOD_SUGAR, PushObject.MEASURE_SUGAR),
        HEART_RATE(FunType.HEART_RATE, PushObject.MEASURE_HEART_RATE)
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
            DateSelectDialog(nowMins(), DateSelectDialog.DateRangeType.NOTICE_TIME, AddNoticeTimeAction(this)).showDialog(supportFragmentManager)
        }
        findViewById<TextView>(R.id.tv_add_b)!!.setOnClickListener {
            DateSelectDialog(nowMins(), DateSelectDialog.DateRangeType.NOTICE_TIME, AddNoticeTimeAltAction(this)).showDialog(supportFragmentManager)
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

        // One daily alarm a time of the list, which posts the kind's measure reminder: armed while the time is on,
        // cancelled while off
        fun refreshAlarms(activity: NoticeSetEditActivity, setting: Setting, isB: Boolean) {
            load(setting, isB).forEachIndexed { i, time ->
                val code = setting.ordinal * 1000 + (if (isB) 500 else 0) + i
                val intent = Intent(ReminderReceiver.ACTION_MEASURE).putExtra(ReminderReceiver.EXTRA_KIND, setting.ordinal)
                ReminderReceiver.arm(activity, ReminderReceiver.pendingIntent(activity, code, intent), time.time.takeIf { time.switch })
            }
        }
    }
}
