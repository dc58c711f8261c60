/*
 * Implements one click listener whose behaviour is chosen by an integer type fixed at
 * construction. On each click, the untyped target is cast to the class that type expects and one
 * action is called on it. A mismatched pair of target and type compiles and constructs fine, but
 * throws ClassCastException when clicked. Type 0 finishes TreatmentFinishActivity, 1 opens the cup
 * dialog, 2 and 3 make fixed dialog selections, and 4 opens the water screen. Every other value
 * treats the target as a PopupWindow.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsManager
import app.dialog.MusicTimerType
import com.bp.tracker.db.entity.Frequency
import com.bp.tracker.ui.activity.medication.TreatmentFinishActivity
import com.bp.tracker.ui.activity.water.WaterActivity
import com.bp.tracker.ui.activity.water.WaterSetActivity
import com.bp.tracker.ui.dialog.MedicineFrequencyBottomDialog
import com.bp.tracker.ui.dialog.MusicTimerBottomDialog
import android.widget.PopupWindow
import strings.StringDecoder

/**
 * 点击监听器实现类
 * 提供各种UI元素的点击事件处理功能
 */
class MiscActionClickListener : View.OnClickListener {
    /**
     * 选项类型变量，用于决定执行哪种点击操作
     */
    val type: Int

    /**
     * 上下文变量，根据不同类型存储不同类型数据
     * - 0: 存储TreatmentFinishActivity实例
     * - 1: 存储WaterSetActivity实例
     * - 2: 存储MedicineFrequencyBottomDialog实例
     * - 3: 存储MusicTimerBottomDialog实例
     * - 4: 存储Context实例
     * - 其他: 存储PopupWindow实例
     */
    val target: Any

    /**
     * Neither argument is checked here; the caller must pair each type with the matching target
     * class.
     */
    constructor(
        target: Any,
        type: Int
    ) {
        this.type = type
        this.target = target
    }

    /**
     * 当视图被点击时调用
     * 根据不同的类型执行相应的点击处理逻辑
     *
     * @param v 被点击的视图
     */
    override fun onClick(v: View) {
        // Branch order has no effect, because each type value matches exactly one branch.
        when (type) {
            0 -> {
                // 关闭治疗完成页面
                val treatmentFinishActivity = target as TreatmentFinishActivity
                AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
                treatmentFinishActivity.finish()
            }
            2 -> {
                // 选择每日用药频率
                val medicineFrequencyDialog = target as MedicineFrequencyBottomDialog
                medicineFrequencyDialog.selectFrequency(Frequency.EVERY_DAY)
            }
            1 -> {
                // 不带已有条目打开编辑
                val waterSetActivity = target as WaterSetActivity
                waterSetActivity.showCupDialog(null, -1)
            }
            3 -> {
                // 设置音乐定时选项
                val musicTimerDialog = target as MusicTimerBottomDialog
                musicTimerDialog.selectTimer(MusicTimerType.SHORT)
            }
            // This cast requires an AppCompatActivity, so a Context of another class fails here.
            4 -> {
                // 导航到水分记录页面
                WaterActivity.start(target as AppCompatActivity, WaterActivity.Companion.EntrySource.HOME)
            }
            else -> {
                // 关闭PopupWindow
                val popupWindow = target as PopupWindow
                // Dismissal happens only while the popup is showing, so a repeated click does
                // nothing.
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
            }
        }
    }
}
