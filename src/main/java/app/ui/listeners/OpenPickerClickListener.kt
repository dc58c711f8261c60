/*
 * One click listener serves two screens, chosen by mode: mode 0 logs an event and opens a date
 * dialog on the treatment-creation screen, and any other mode opens a time picker on the
 * sleep-setting screen. The activity and binding arrive untyped and are cast inside each branch.
 * If the mode does not match the activity and binding that were passed, the click fails with a
 * ClassCastException.
 */
package app.ui.listeners

import android.view.View
import app.analytics.AnalyticsManager
import strings.StringDecoder
import com.bp.tracker.databinding.ActivityCreateTreatmentBinding
import com.bp.tracker.databinding.ActivitySleepSettingBinding
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity.DateSelectRange
import com.bp.tracker.ui.activity.sleep.SleepSettingActivity
import com.bp.tracker.ui.activity.sleep.SleepSettingActivity.BedTimeCancelled
import com.bp.tracker.ui.activity.sleep.SleepSettingActivity.BedTimePicked
import com.bp.tracker.ui.base.BaseActivity
import com.bp.tracker.ui.dialog.DateSelectDialog
import com.bp.tracker.ui.dialog.DateSelectDialog.DateRangeType
import config.AdFlags

/**
 * binding is typed Any so that one class can carry either layout's binding. The caller must pass
 * the activity and binding of the screen that mode selects.
 */
class OpenPickerClickListener(val activity: BaseActivity<*>, val binding: Any, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                (activity as CreateTreatmentActivity)
                (binding as ActivityCreateTreatmentBinding)
                // The event is logged before the dialog is built.
                AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
                // The dialog opens at the screen's current startDate. DateSelectRange is given the
                // activity and binding so the chosen range can reach that screen.
                DateSelectDialog(
                    activity.startDate,
                    DateRangeType.DEFAULT,
                    DateSelectRange(activity, binding),
                    true,
                    null,
                    40
                ).showDialog(activity.supportFragmentManager)
            }

            else -> {
                // These bare casts smart-cast activity and binding to the sleep-setting types for
                // the rest of the branch.
                activity as SleepSettingActivity
                binding as ActivitySleepSettingBinding
                // The picker opens at the current bedTime. BedTimePicked handles a chosen time and
                // BedTimeCancelled handles a dismissal.
                activity.showTimePicker(
                    activity.bedTime,
                    AdFlags.SLEEP_SETTING,
                    BedTimePicked(activity, binding),
                    BedTimeCancelled(activity)
                )
            }
        }
    }
}
