/*
 * Implements a click listener that picks its action from a type integer and two untyped
 * references. The classes expected for first and second, and their order, depend on the type. Type
 * 0 opens the start-date dialog, 1 starts sleep analysis, 2 shows the wake-time picker, 3
 * validates and saves medicine info, and 4 confirms a picked time. Types 3 and 4 hand their result
 * to the dialog's own callback (onSave or onTimePicked) and then dismiss the dialog. A type
 * outside 0 to 4 does nothing.
 */
package app.ui.listeners

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityCreateTreatmentBinding
import com.bp.tracker.databinding.ActivitySleepSettingBinding
import com.bp.tracker.databinding.DialogMedicineInfoBinding
import com.bp.tracker.databinding.DialogPickTimeBinding
import com.bp.tracker.databinding.LayoutSleepAnalyzingBinding
import com.bp.tracker.db.entity.MedicationInfoEntity
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.tracker.ui.activity.sleep.SleepAnalyzingClickListener
import com.bp.tracker.ui.activity.sleep.SleepHomeActivity
import com.bp.tracker.ui.activity.sleep.SleepSettingActivity
import com.bp.tracker.ui.dialog.DateSelectDialog
import com.bp.tracker.ui.dialog.MedicineInfoBottomDialog
import com.bp.tracker.ui.dialog.PickTimeBottomDialog
import app.analytics.AnalyticsManager
import config.AdFlags
import strings.StringDecoder
import time.TimeFormatter

/**
 * 点击监听器实现类
 * 提供各种UI元素的点击事件处理功能
 */
class MultiActionClickListener : View.OnClickListener {
    /**
     * 点击类型，决定执行哪种点击操作
     */
    val type: Int

    /**
     * 第一个引用对象，根据类型存储不同的实例
     */
    val first: Any

    /**
     * 第二个引用对象，根据类型存储不同的实例
     */
    val second: Any

    /**
     * Argument order is not uniform. Type 3 expects the dialog first and its binding second, while
     * type 4 expects the binding first and the dialog second.
     */
    constructor(
        first: Any,
        second: Any,
        type: Int
    ) {
        this.type = type
        this.first = first
        this.second = second
    }

    override fun onClick(v: View) {
        when (type) {
            // The second reference must be a LayoutSleepAnalyzingBinding; it is wrapped in a
            // SleepAnalyzingClickListener before being passed to startAnalyzing.
            1 -> {
                // 开始睡眠分析
                (first as SleepHomeActivity).startAnalyzing(SleepAnalyzingClickListener(second as LayoutSleepAnalyzingBinding))
            }

            3 -> {
                // 保存药物信息
                val bottomDialog = first as MedicineInfoBottomDialog
                val binding: DialogMedicineInfoBinding = second as DialogMedicineInfoBinding
                val medicineInfo = bottomDialog.medicationInfo
                // 输入校验基于对话框自身持有的绑定
                val dialogBinding = bottomDialog.mBinding
                // A null mBinding is handled like a blank field, so the dialog stays open and
                // nothing is saved.
                val hasEmptyField = (dialogBinding == null ||
                        dialogBinding.nameInput.text.isBlank() ||
                        dialogBinding.totalInput.text.isBlank() ||
                        dialogBinding.onceInput.text.isBlank() ||
                        dialogBinding.unitInput.text.isBlank())
                if (hasEmptyField) {
                    ToastUtils.showShort(R.string.blood_pressure_Toast1)
                    return
                }
                // The check above only tests for blank text. Text that is not a number, such as
                // "abc", parses to 0f here instead of being rejected. These values are read from
                // the binding passed in, not from mBinding.
                val all = binding.totalInput.text.toString().toFloatOrNull() ?: 0f
                val once = binding.onceInput.text.toString().toFloatOrNull() ?: 0f
                val name = binding.nameInput.text.toString()
                val unit = binding.unitInput.text.toString()

                // An existing entry is changed in place and the same object is returned. Otherwise
                // a new entity is built with 0L as its first constructor argument.
                val updatedInfo = if (medicineInfo != null) {
                    medicineInfo.all = all
                    medicineInfo.once = once
                    medicineInfo.name = name
                    medicineInfo.unit = unit
                    medicineInfo
                } else {
                    MedicationInfoEntity(
                        0L,
                        name,
                        all,
                        once,
                        unit
                    )
                }
                // The callback runs before dismissal. dismissAllowingStateLoss lets the dismissal
                // go ahead even after the host's state has been saved.
                bottomDialog.onSave.invoke(updatedInfo)
                bottomDialog.dismissAllowingStateLoss()
            }

            0 -> {
                // 打开日期选择对话框
                val activity = first as CreateTreatmentActivity
                val binding: ActivityCreateTreatmentBinding = second as ActivityCreateTreatmentBinding
                // The dialog receives today's millis and activity.startTime as its current
                // selection. The chosen date goes to a CreateTreatmentDateListener that holds both
                // the activity and the binding.
                val today = activity.todayMillis()
                AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
                val dateDialog = DateSelectDialog(
                    today,
                    DateSelectDialog.DateRangeType.START,
                    CreateTreatmentActivity.CreateTreatmentDateListener(activity, binding),
                    true,
                    activity.startTime
                )
                val fragmentManager = activity.supportFragmentManager
                dateDialog.showDialog(fragmentManager)
            }

            4 -> {
                // 时间选择确认
                val binding: DialogPickTimeBinding = first as DialogPickTimeBinding
                val bottomDialog = second as PickTimeBottomDialog
                val timeFormatter = TimeFormatter.instance
                // The picker's millisecond value passes through TimeFormatter.normalize before it
                // reaches onTimePicked.
                val formattedTime = timeFormatter.normalize(binding.timePicker.millisecond)
                bottomDialog.onTimePicked.invoke(formattedTime)
                bottomDialog.dismissAllowingStateLoss()
            }

            2 -> {
                // 睡眠设置
                val activity = first as SleepSettingActivity
                // The picker opens at the activity's current wakeTime. Confirming is handled by
                // WakeTimePicked, which also receives the settings binding, and cancelling by
                // WakeTimeCancelled.
                activity.showTimePicker(
                    activity.wakeTime,
                    AdFlags.SLEEP_TIME,
                    SleepSettingActivity.WakeTimePicked(activity, second as ActivitySleepSettingBinding),
                    SleepSettingActivity.WakeTimeCancelled(activity)
                )
            }
        }
    }
}
