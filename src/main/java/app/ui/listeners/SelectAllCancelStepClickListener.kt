/*
 * One click listener serves three targets, chosen by kind. Kind 0 toggles select-all on the
 * treatment list while it is in edit mode, or else turns edit mode on. Kind 1 dismisses an exit
 * dialog, and any other kind opens the step screen with the health-card entry source. target is
 * cast in each branch, so it must be the object that kind expects.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityTreatmentListBinding
import com.bp.tracker.ui.activity.medication.TreatmentListActivity
import com.bp.tracker.ui.activity.step.StepActivity
import com.bp.tracker.ui.dialog.ExitAppDialog

class SelectAllCancelStepClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val tracker = target as TreatmentListActivity
                // A null editMode counts as off, so the first click only enters edit mode and
                // selects nothing.
                if (tracker.getViewModel().editMode.value ?: false) {
                    val binding: ActivityTreatmentListBinding = tracker.getBinding()
                    // The current icon serves as the selection state: the svg_adopt_0 icon means
                    // the click selects all, and any other icon means it clears all.
                    if (tracker.selectAllIconRes == R.drawable.svg_adopt_0) {
                        tracker.updateSelectAllIcon(R.drawable.svg_adopt_1)
                        tracker.getRvAdapter().items.forEach { it.isSel = true }
                        // Confirm is enabled after a select-all and disabled after a clear-all.
                        binding.btnConfirm.isEnabled = true
                    } else {
                        tracker.updateSelectAllIcon(R.drawable.svg_adopt_0)
                        tracker.getRvAdapter().items.forEach { it.isSel = false }
                        binding.btnConfirm.isEnabled = false
                    }
                    // Every row's selection changed, so the whole list is redrawn.
                    tracker.getRvAdapter().notifyDataSetChanged()
                } else {
                    tracker.getViewModel().editMode.value = true
                }
            }
            1 -> {
                val dialog = target as ExitAppDialog
                dialog.dismiss()
            }
            else -> {
                val ctx = target as Context
                // target must be an activity, not just any Context, or this cast throws.
                StepActivity.Companion.start(ctx as AppCompatActivity, StepActivity.Companion.EntrySource.HEALTH_CARD)
            }
        }
    }
}
