/*
 * Routes a click to one of five actions chosen by the integer mode given at construction, with
 * target holding the screen, view or dialog the action works on. Each branch casts target to the
 * type that mode expects, so a mismatched pair throws ClassCastException on click, and a mode
 * outside 0 to 4 does nothing.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import app.analytics.AnalyticsManager
import strings.StringDecoder
import com.bp.tracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.tracker.ui.activity.sleep.SleepHomeActivity
import com.bp.tracker.ui.activity.sleep.SleepTipActivity
import com.bp.tracker.ui.dialog.CommonTipDialog
import com.bp.tracker.ui.fragment.home.view.PlayControlView
import com.tencent.mmkv.MMKV
import com.weather.ui.WeatherDetailActivity
import prefs.PrefsHelper

class ActionClickListener(val target: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            4 -> {
                (target as PlayControlView)
                // The cast above smart-casts target, so playing is read from the same view that
                // handles the click.
                target.onPlayClicked(target.playing)
            }

            0 -> {
                (target as CreateTreatmentActivity)
                AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
                // Called with a null item and index -1, the same arguments ResultClickListener
                // mode 0 passes to addTimeItem.
                target.addDoseItem(null, -1)
            }

            1 -> {
                (target as SleepHomeActivity)
                val source = StringDecoder.decode("", "")
                val intent = Intent(target, WeatherDetailActivity::class.java)
                intent.putExtra("", source)
                target.startActivity(intent)
            }

            2 -> {
                (target as SleepTipActivity)
                AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
                val key = StringDecoder.decode("", "")
                try {
                    // Fall back to the default MMKV instance when none is cached
                    val store = PrefsHelper.mmkv ?: MMKV.defaultMMKV()
                    // Stores true under the decoded key; a failure while opening or writing the
                    // store is only printed, so the result and finish below still run.
                    store.encode(key, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // RESULT_OK here contrasts with RESULT_CANCELED, which DialogClickListener mode 1
                // sets for the same activity.
                target.setResult(Activity.RESULT_OK)
                target.finish()
            }

            3 -> {
                (target as CommonTipDialog)
                val confirm = target.onConfirm
                // A confirm click drops the cancel callback before dismissing
                if (confirm != null) {
                    target.onCancel = null
                }
                // Reading onConfirm once into a local makes the null check and the call see the
                // same value; with no confirm callback the dialog is still dismissed and onCancel
                // is left in place.
                confirm?.invoke()
                target.dismiss()
            }
        }
    }
}
