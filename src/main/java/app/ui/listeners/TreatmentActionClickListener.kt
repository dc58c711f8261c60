/*
 * Implements a click listener that picks one of four actions by type over a single untyped target.
 * Type 1 selects the WEEKEND frequency, and type 2 selects the LONG music timer. Type 0 forwards
 * the click to the treatment list's add button. Any other value logs an event and opens
 * CreateTreatmentActivity in HOME mode.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import app.analytics.AnalyticsManager
import app.dialog.MusicTimerType
import com.bp.tracker.databinding.ActivityTreatmentListBinding
import com.bp.tracker.db.entity.Frequency
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.tracker.ui.dialog.MedicineFrequencyBottomDialog
import com.bp.tracker.ui.dialog.MusicTimerBottomDialog
import strings.StringDecoder

/**
 * 创建方案点击事件监听器类
 */
class TreatmentActionClickListener : View.OnClickListener {
    /**
     * 类型指示符
     */
    val type: Int

    /**
     * 程序上下文，根据类型存储不同的对象实例
     * - 0: 存储ActivityTreatmentListBinding实例
     * - 1: 存储MedicineFrequencyBottomDialog实例
     * - 2: 存储MusicTimerBottomDialog实例
     * - 其他: 存储Context实例
     */
    val target: Any

    constructor(target: Any, type: Int) {
        this.type = type
        this.target = target
    }

    override fun onClick(v: View) {
        when (type) {
            1 -> {
                (target as MedicineFrequencyBottomDialog).selectFrequency(Frequency.WEEKEND)
            }
            2 -> {
                (target as MusicTimerBottomDialog).selectTimer(MusicTimerType.LONG)
            }
            // performClick runs whatever listener is set on addButton, so this path behaves the
            // same as tapping that button.
            0 -> {
                (target as ActivityTreatmentListBinding).addButton.performClick()
            }
            else -> {
                // The target must be a Context here, otherwise the cast throws before the event is
                // logged.
                val context = target as Context
                AnalyticsManager.instance.logEventWithParams(StringDecoder.decode("", ""))
                CreateTreatmentActivity.start(context, 0, CreateTreatmentActivity.Companion.OpenMode.HOME, null)
            }
        }
    }
}
