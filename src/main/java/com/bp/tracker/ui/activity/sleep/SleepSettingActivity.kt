package com.bp.tracker.ui.activity.sleep

import com.bp.tracker.databinding.ActivitySleepSettingBinding
import com.bp.tracker.ui.base.BaseActivity

// The sleep settings page: the bed time (selectedTime) and the wake-up time (targetTime), each set in a time picker
// (the sleep step completes it)
class SleepSettingActivity : BaseActivity<ActivitySleepSettingBinding>() {
    var selectedTime = 0L
    var targetTime = 0L

    override fun initViewBinding() = ActivitySleepSettingBinding.inflate(layoutInflater)

    override fun initEventAndData() {}

    fun showTimePicker(time: Long, type: Int, onPicked: (Long) -> Unit, onCancel: () -> Unit) {}

    class OnTimePicked(val activity: SleepSettingActivity, val binding: ActivitySleepSettingBinding) : (Long) -> Unit {
        override fun invoke(time: Long) {
            activity.selectedTime = time
        }
    }

    class SleepSettingSaveListener(val activity: SleepSettingActivity, val binding: ActivitySleepSettingBinding) : (Long) -> Unit {
        override fun invoke(time: Long) {
            activity.targetTime = time
        }
    }

    class OnPickerCancel(val activity: SleepSettingActivity) : () -> Unit {
        override fun invoke() {}
    }

    class SleepSettingCancelListener(val activity: SleepSettingActivity) : () -> Unit {
        override fun invoke() {}
    }
}
