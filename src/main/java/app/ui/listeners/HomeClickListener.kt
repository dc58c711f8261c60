/*
 * Maps a click to an action by mode: opening the add-treatment screen, picking a timer or
 * frequency in bottom dialogs, starting sleep, closing screens, or, for every other mode, opening
 * the sleep feature. That fallback branch checks device support and a stored flag to choose
 * between the sleep home, the sleep welcome screen and a placeholder screen. Each branch casts
 * target to the type its mode expects and throws ClassCastException if it differs.
 */
package app.ui.listeners

import android.content.Context
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsManager
import app.dialog.MusicTimerType
import strings.StringDecoder
import com.blankj.utilcode.util.Utils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.Frequency
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.tracker.ui.activity.medication.DevelopingActivity
import com.bp.tracker.ui.activity.medication.TreatmentListActivity
import com.bp.tracker.ui.activity.sleep.SleepHomeActivity
import com.bp.tracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.tracker.ui.dialog.MedicineFrequencyBottomDialog
import com.bp.tracker.ui.dialog.MusicTimerBottomDialog
import com.bp.tracker.ui.dialog.SleepPickTimeBottomDialog
import com.google.android.gms.common.GoogleApiAvailability
import prefs.PrefsHelper

class HomeClickListener(val target: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            1 -> {
                (target as TreatmentListActivity)
                AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
                // The adapter's current item count is passed along with ADD mode, for example a
                // list of three treatments passes 3.
                CreateTreatmentActivity.start(
                    target,
                    target.getRvAdapter().items.size,
                    CreateTreatmentActivity.Companion.OpenMode.ADD,
                    null
                )
            }

            4 -> {
                (target as MusicTimerBottomDialog)
                target.selectTimer(MusicTimerType.MINUTES_15)
            }

            2 -> {
                (target as SleepHomeActivity)
                target.startSleep()
            }

            5 -> {
                (target as SleepPickTimeBottomDialog)
                target.dismissAllowingStateLoss()
            }

            3 -> {
                (target as MedicineFrequencyBottomDialog)
                target.selectFrequency(Frequency.INTERVAL)
            }

            0 -> {
                (target as CreateTreatmentActivity).finish()
            }

            else -> {
                // Any mode outside 0 to 5 lands here, so target must at least be a Context, and an
                // AppCompatActivity once the support checks pass.
                target as Context
                // The sleep feature needs Android 10+ and Google Play services
                if (Build.VERSION.SDK_INT >= 29 && GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(Utils.getApp()) == 0
                ) {
                    // A stored flag, false when absent, sends the user to the sleep home instead
                    // of the welcome screen.
                    if (PrefsHelper.getBoolean(StringDecoder.decode("", ""), false, false)) {
                        SleepHomeActivity.start(target as AppCompatActivity)
                    } else {
                        SleepWelcomeActivity.start(target as AppCompatActivity)
                    }
                } else {
                    // Devices failing either check get the placeholder screen titled with the
                    // sleep string resource.
                    DevelopingActivity.start(target, target.getString(R.string.blood_pressure_Sleep))
                }
            }
        }
    }
}
