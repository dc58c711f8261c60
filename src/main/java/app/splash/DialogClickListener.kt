/*
 * Handles clicks that need two objects: kind decides how target and secondTarget are cast. Kind 0
 * confirms a version update from the update screen, and kind 1 passes the time chosen in the sleep
 * picker back to its dialog. A wrong pairing fails with ClassCastException on click.
 */
package app.splash

import app.analytics.AnalyticsManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.databinding.DialogSleepPickTimeBinding
import com.bp.tracker.model.CheckVersionInfo
import com.bp.tracker.ui.activity.VersionUpdateActivity
import com.bp.tracker.ui.dialog.SleepPickTimeBottomDialog
import com.bp.tracker.ui.fragment.home.view.PlayControlView
import strings.StringDecoder
import time.TimeFormatter

class DialogClickListener(
    val target: Any,
    val secondTarget: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val checkInfo = target as CheckVersionInfo
                val activity = secondTarget as VersionUpdateActivity
                // When the update is fully forced the activity stays open, but the confirm
                // callback and the event fire in either case.
                if (!checkInfo.isFullForce) {
                    activity.finish()
                }
                VersionUpdateActivity.updateListener?.onConfirm()
                AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
            }
            1 -> {
                val binding = target as DialogSleepPickTimeBinding
                val dialog = secondTarget as SleepPickTimeBottomDialog
                // The picker's millisecond value is normalized before it reaches onTimePicked. The
                // callback may be null, and the dialog is still dismissed, using the state-loss
                // variant so it does not throw once state has been saved.
                val time = TimeFormatter.normalizeMillis(binding.timePicker.millisecond)
                dialog.onTimePicked?.invoke(time)
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                val activity = target as AppCompatActivity
                val playControlView = secondTarget as PlayControlView
            }
        }
    }
}
