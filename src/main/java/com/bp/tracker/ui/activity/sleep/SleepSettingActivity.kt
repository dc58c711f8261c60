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

// The sleep settings page: the bed time (selectedTime) and the wake-up time (targetTime), each set in a time picker
class SleepSettingActivity : BaseActivity<ActivitySleepSettingBinding>() {
    var selectedTime = AdFlags.sleepTime(AdFlags.SLEEP_SETTING)
    var targetTime = AdFlags.sleepTime(AdFlags.SLEEP_TIME)

    override fun initViewBinding() = ActivitySleepSettingBinding.inflate(layoutInflater)

    override fun initEventAndData() {
        val binding = getViewBinding()
        binding.root.requireViewById<View>(R.id.tv_bed_time).setOnClickListener(OpenPickerClickListener(this, binding, 1))
        binding.root.requireViewById<View>(R.id.tv_wake_time).setOnClickListener(MultiActionClickListener(this, binding, 2))
        showTimes()
    }

    fun showTimes() {
        val root = getViewBinding().root
        root.requireViewById<TextView>(R.id.tv_bed_time).text = if (selectedTime > 0) TimeFormatter.format(selectedTime, "HH:mm") else "--:--"
        root.requireViewById<TextView>(R.id.tv_wake_time).text = if (targetTime > 0) TimeFormatter.format(targetTime, "HH:mm") else "--:--"
    }

    // type says which time is set (AdFlags.SLEEP_SETTING: bed time, AdFlags.SLEEP_TIME: wake-up time); the time
    // picked is kept under it and posts its sleep reminder daily (the get-up one at the wake-up time)
    fun showTimePicker(time: Long, type: Int, onPicked: (Long) -> Unit, onCancel: () -> Unit) {
        SleepPickTimeBottomDialog(if (time > 0) time else System.currentTimeMillis()).apply {
            onTimePicked = { picked ->
                AdFlags.setSleepTime(type, picked)
                ReminderReceiver.armSleep(this@SleepSettingActivity, type, picked)
                onPicked(picked)
            }
            this.onCancel = onCancel
        }.show(supportFragmentManager, type.toString())
    }

    class OnTimePicked(val activity: SleepSettingActivity, val binding: ActivitySleepSettingBinding) : (Long) -> Unit {
        override fun invoke(time: Long) {
            activity.selectedTime = time
            activity.showTimes()
        }
    }

    class SleepSettingSaveListener(val activity: SleepSettingActivity, val binding: ActivitySleepSettingBinding) : (Long) -> Unit {
        override fun invoke(time: Long) {
            activity.targetTime = time
            activity.showTimes()
        }
    }

    class OnPickerCancel(val activity: SleepSettingActivity) : () -> Unit {
        override fun invoke() {}
    }

    class SleepSettingCancelListener(val activity: SleepSettingActivity) : () -> Unit {
        override fun invoke() {}
    }
}
