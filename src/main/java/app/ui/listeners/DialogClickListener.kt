/*
 * Dispatches a click by mode to one of four actions on the target it was built with: opening a
 * frequency picker from the treatment screen, cancelling the sleep tip screen, or confirming one
 * of two bottom dialogs. A target of the wrong type for its mode throws at click time, and other
 * modes do nothing.
 */
package app.ui.listeners

import android.app.Activity
import android.view.View
import app.analytics.AnalyticsManager
import strings.StringDecoder
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity.FrequencySelected
import com.bp.tracker.ui.activity.sleep.SleepTipActivity
import com.bp.tracker.ui.dialog.MedicineFrequencyBottomDialog
import com.bp.tracker.ui.dialog.MedicineInfoBottomDialog
import com.bp.tracker.ui.dialog.PickTimeBottomDialog

class DialogClickListener(val target: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                (target as CreateTreatmentActivity)
                AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
                // The picker starts from the activity's current frequency and is given a
                // FrequencySelected callback bound to the activity.
                MedicineFrequencyBottomDialog(
                    target.frequency,
                    FrequencySelected(target)
                ).showDialog(target.supportFragmentManager)
            }

            1 -> {
                (target as SleepTipActivity).setResult(Activity.RESULT_CANCELED)
                target.finish()
            }

            2 -> {
                (target as MedicineInfoBottomDialog).onConfirm.invoke()
                // onConfirm runs before the dismiss, while the dialog is still attached;
                // dismissAllowingStateLoss avoids an exception if state was already saved.
                target.dismissAllowingStateLoss()
            }

            3 -> {
                (target as PickTimeBottomDialog).onConfirm.invoke()
                // Same confirm-then-dismiss order as mode 2.
                target.dismissAllowingStateLoss()
            }

        }
    }
}
