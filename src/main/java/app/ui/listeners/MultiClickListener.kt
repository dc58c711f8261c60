/*
 * One click listener shared by several screens that picks its action by kind and casts target to
 * the type that action needs. Kind 0 deletes the selected treatments, 1 and 2 pick fixed options
 * in the frequency and timer dialogs, and 4 opens the AI doctor home screen. Any other kind does
 * nothing.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsManager
import com.bp.tracker.db.entity.Frequency
import com.bp.tracker.ui.activity.aidoctor.AiDoctorHomeActivity
import com.bp.tracker.ui.activity.medication.TreatmentListActivity
import com.bp.tracker.ui.dialog.MedicineFrequencyBottomDialog
import com.bp.tracker.ui.dialog.MusicTimerBottomDialog
import strings.StringDecoder
import kotlinx.coroutines.launch
import app.dialog.MusicTimerType

class MultiClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // A target that does not match its kind fails its cast with ClassCastException on click.
        when (kind) {
            0 -> {
                val activity = target as TreatmentListActivity
                AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
                val model = activity.getViewModel()
                // The selection is snapshotted at click time, so later changes do not alter what
                // the coroutine deletes.
                val selected = activity.getRvAdapter().items.filter { it.isSel }.map { it.treatment }
                // viewModelScope cancels the delete if the ViewModel is cleared before it
                // finishes.
                model.viewModelScope.launch {
                    model.deleteTreatments(selected)
                }
            }
            1 -> {
                val dialog = target as MedicineFrequencyBottomDialog
                dialog.selectFrequency(Frequency.WORKDAY)
            }
            2 -> {
                val dialog = target as MusicTimerBottomDialog
                dialog.selectTimer(MusicTimerType.SIX)
            }
            4 -> {
                val context = target as Context
                // The context must be an AppCompatActivity; an application or wrapped context
                // fails this cast.
                val activity: Activity = context as AppCompatActivity
                AnalyticsManager.instance.logEventWithParams(StringDecoder.decode("", ""))
                activity.startActivity(Intent(activity, AiDoctorHomeActivity::class.java))
            }
        }
    }
}
