/*
 * Keeps the bed time and the wake-up time in AdFlags and shows them. Each field starts from
 * AdFlags, and showTimes writes both as HH:mm or "--:--". showTimePicker opens a picker that, on a
 * pick, stores the time, arms the sleep reminder for that type and calls the given callback. The
 * callback classes each update one field and redraw, and the cancel ones do nothing.
 */
package com.bp.tracker.ui.activity.sleep

import android.view.View
import android.widget.TextView
import app.ui.listeners.OpenPickerClickListener
import app.ui.listeners.MultiActionClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivitySleepSettingBinding
import com.bp.tracker.ui.base.BaseActivity
import com.bp.tracker.ui.dialog.SleepPickTimeBottomDialog
import config.AdFlags
import notification.ReminderReceiver
import time.TimeFormatter

// The sleep settings page: the bed time and the wake-up time, each set in a time picker
class SleepSettingActivity : BaseActivity<ActivitySleepSettingBinding>() {
    /**
     * Read once, when the activity is created; BedTimePicked updates it.
     */
    var bedTime = AdFlags.sleepTime(AdFlags.SLEEP_SETTING)
    var wakeTime = AdFlags.sleepTime(AdFlags.SLEEP_TIME)

    override fun initViewBinding() = ActivitySleepSettingBinding.inflate(layoutInflater)

    override fun initEventAndData() {
        val binding = getViewBinding()
        binding.root.requireViewById<View>(R.id.tv_bed_time).setOnClickListener(OpenPickerClickListener(this, binding, 1))
        binding.root.requireViewById<View>(R.id.tv_wake_time).setOnClickListener(MultiActionClickListener(this, binding, 2))
        // Shows the stored times as soon as the listeners are set.
        showTimes()
    }

    fun showTimes() {
        val root = getViewBinding().root
        // Zero or below means not set and shows the placeholder.
        root.requireViewById<TextView>(R.id.tv_bed_time).text = if (bedTime > 0) TimeFormatter.format(bedTime, "HH:mm") else "--:--"
        root.requireViewById<TextView>(R.id.tv_wake_time).text = if (wakeTime > 0) TimeFormatter.format(wakeTime, "HH:mm") else "--:--"
    }

    // type says which time is set (AdFlags.SLEEP_SETTING: bed time, AdFlags.SLEEP_TIME: wake-up time); the time
    // picked is kept under it and posts its sleep reminder daily (the get-up one at the wake-up time)
    fun showTimePicker(time: Long, type: Int, onPicked: (Long) -> Unit, onCancel: () -> Unit) {
        // The picker opens on the stored time when there is one, otherwise on the current time;
        // its tag is type as text, so the two pickers carry different tags.
        SleepPickTimeBottomDialog(if (time > 0) time else System.currentTimeMillis()).apply {
            // On a pick, the time is stored under type and the reminder is armed for it, and only
            // then does onPicked run.
            onTimePicked = { picked ->
                AdFlags.setSleepTime(type, picked)
                ReminderReceiver.armSleep(this@SleepSettingActivity, type, picked)
                onPicked(picked)
            }
            // this.onCancel is the dialog's property; a plain onCancel would mean the parameter.
            this.onCancel = onCancel
        }.show(supportFragmentManager, type.toString())
    }

    /**
     * Stores the picked time as the bed time and redraws both labels.
     */
    class BedTimePicked(val activity: SleepSettingActivity, val binding: ActivitySleepSettingBinding) : (Long) -> Unit {
        override fun invoke(time: Long) {
            activity.bedTime = time
            activity.showTimes()
        }
    }

    /**
     * Stores the picked time as the wake-up time and redraws both labels.
     */
    class WakeTimePicked(val activity: SleepSettingActivity, val binding: ActivitySleepSettingBinding) : (Long) -> Unit {
        override fun invoke(time: Long) {
            activity.wakeTime = time
            activity.showTimes()
        }
    }

    /**
     * There is nothing to undo on cancel, because a time is stored only on a pick.
     */
    class BedTimeCancelled(val activity: SleepSettingActivity) : () -> Unit {
        override fun invoke() {}
    }

    class WakeTimeCancelled(val activity: SleepSettingActivity) : () -> Unit {
        override fun invoke() {}
    }
}
