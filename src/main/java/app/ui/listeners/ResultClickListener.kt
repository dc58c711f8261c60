/*
 * Handles clicks for six actions keyed by mode, spanning medication, blood pressure, result, sleep
 * and toolbar screens plus two bottom dialogs. Mode 1 builds a delete confirmation dialog whose
 * confirm button calls back into the pressure screen, and mode 2 hands a ResultAction to the
 * result screen. Any mode other than 0 to 5 is treated as PickTimeBottomDialog, so target must
 * match the type each mode expects or the cast throws.
 */
package app.ui.listeners

import android.app.Activity
import android.view.View
import app.analytics.AnalyticsManager
import strings.StringDecoder
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity.DeleteCancelCallback
import com.bp.tracker.ui.activity.pressure.AddPressureActivity.DeleteConfirmCallback
import com.bp.tracker.ui.activity.result.MeasureResultActivity
import com.bp.tracker.ui.activity.result.MeasureResultActivity.ResultAction
import com.bp.tracker.ui.activity.sleep.SleepTipActivity
import com.bp.tracker.ui.base.ToolbarActivity
import com.bp.tracker.ui.dialog.CommonTipDialog
import com.bp.tracker.ui.dialog.MedicineInfoBottomDialog
import com.bp.tracker.ui.dialog.PickTimeBottomDialog

class ResultClickListener(val target: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            5 -> {
                (target as MedicineInfoBottomDialog)
                target.dismissAllowingStateLoss()
            }

            0 -> {
                (target as CreateTreatmentActivity)
                AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
                // Adds a time entry with a null item and index -1, mirroring the dose entry added
                // by ActionClickListener mode 0.
                target.addTimeItem(null, -1)
            }

            1 -> {
                (target as AddPressureActivity)
                AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
                val builder = CommonTipDialog.Builder(
                    R.string.blood_pressure_DeleteDialoge_Title,
                    R.string.blood_pressure_DeleteDialoge_Content,
                    null
                )
                // Confirm gets a callback bound to this activity; cancel uses DeleteCancelCallback
                // directly, which is not given the activity.
                builder.setPositiveButton(R.string.blood_pressure_EditeDialoge_Confirm, DeleteConfirmCallback(target))
                builder.setNegativeButton(R.string.blood_pressure_EditeDialoge_Cancle, DeleteCancelCallback)
                // The dialog is shown through the activity's fragment manager, so it is tied to
                // this screen.
                builder.show(target.supportFragmentManager)
            }

            2 -> {
                (target as MeasureResultActivity)
                // ResultAction is built from the activity itself and passed back into its own
                // handleAction.
                target.handleAction(ResultAction(target))
            }

            3 -> {
                (target as SleepTipActivity)
                AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
                target.setResult(Activity.RESULT_OK)
                target.finish()
            }

            4 -> {
                (target as ToolbarActivity).onBackPressed()
            }

            else -> {
                (target as PickTimeBottomDialog)
                target.dismissAllowingStateLoss()
            }
        }
    }
}
