/*
 * One click listener serves several screens: the integer kind decides which class the untyped
 * target is cast to and what runs on click. Each case casts target and calls into it, so a kind
 * paired with the wrong target throws ClassCastException only when the view is clicked. A kind
 * outside 0 to 6 does nothing.
 */
package app.splash

import app.analytics.AnalyticsManager
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bp.tracker.ui.activity.VersionUpdateActivity
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.tracker.ui.activity.medication.MarkTreatmentActivity
import com.bp.tracker.ui.activity.medication.TreatmentListActivity
import com.bp.tracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bp.tracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.tracker.ui.dialog.ExitAppDialog
import com.bp.tracker.ui.dialog.StepPermissionGuideDialog
import com.bp.tracker.ui.fragment.home.view.PlayControlView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.PermissionHelper
import strings.StringDecoder

/**
 * target must be an instance of the class that the matching case of kind casts to; no check is
 * made when the listener is built.
 */
class ActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind selects the target type and the action taken on click
        when (kind) {
            0 -> {
                // The activity is finished first, then the static updateListener gets onCancel,
                // skipped when it is null, and the event is logged last.
                target as VersionUpdateActivity
                target.finish()
                VersionUpdateActivity.updateListener?.onCancel()
                AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
            }
            1 -> {
                target as MarkTreatmentActivity
                target.onBackPressed()
            }
            2 -> {
                val activity = target as TreatmentListActivity
                // The value passed equals the adapter's current item count, so a list with 3
                // treatments opens the create screen with 3.
                val id = activity.getRvAdapter().data.size
                CreateTreatmentActivity.start(
                    activity,
                    id,
                    CreateTreatmentActivity.Companion.OpenMode.FROM_LIST,
                    null,
                )
            }
            3 -> {
                target as SleepMusicPlayerActivity
                target.finish()
            }
            4 -> {
                target as SleepWelcomeActivity
                // Below API 29 (Q) the screen just closes, so sleep tracking is started only on Q
                // and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (PermissionHelper.isGranted(target, StringDecoder.decode("", ""))) {
                        // startSleepTracking runs on the IO dispatcher inside the activity's
                        // lifecycleScope, so it is cancelled if the activity is destroyed.
                        target.lifecycleScope.launch(Dispatchers.IO) {
                            target.startSleepTracking()
                        }
                    } else {
                        // The first callback sets allow and the third-argument callback reads it,
                        // so closing the guide without the first callback having run finishes the
                        // activity.
                        var allow = false
                        StepPermissionGuideDialog(
                            { allow = true },
                            com.bloodpressuretracker.bloodbressure.bloodpressurelog.R.drawable.bg_radius14_6384fe,
                            { if (!allow) target.finish() },
                            StepPermissionGuideDialog.GuideType.SLEEP,
                        ).apply {
                            message = target.resources.getString(
                                com.bloodpressuretracker.bloodbressure.bloodpressurelog.R.string.blood_pressure_SleepPermission,
                            )
                        }.show(target.supportFragmentManager)
                    }
                } else {
                    target.finish()
                }
            }
            5 -> {
                target as ExitAppDialog
                target.dismiss()
            }
            6 -> {
                target as PlayControlView
                // The view is told to toggle its own currentItem, so no item has to be passed in
                // from outside.
                target.togglePlay(target.currentItem)
            }
        }
    }
}
