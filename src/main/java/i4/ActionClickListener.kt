/*
 * Routes one View click to one of six actions, choosing the action by an integer and casting the
 * untyped target to the class that action needs. A mismatched kind and target pair only fails,
 * with a ClassCastException, when the click happens, not when the listener is built. Kinds 0 to 4
 * each expect one specific screen or dialog, and any other value treats the target as a plain
 * Context.
 */
package i4

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bp.tracker.ui.activity.medication.TreatmentListActivity
import com.bp.tracker.ui.activity.news.ReadNewsActivity
import com.bp.tracker.ui.activity.sleep.SleepFaqActivity
import com.bp.tracker.ui.activity.sleep.SleepHomeActivity
import com.bp.tracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.tracker.ui.activity.water.WaterFinishActivity
import com.bp.tracker.ui.dialog.CommonTipDialog
import strings.StringDecoder
import app.tracker.tasks.ReadNewsLoadBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shared click listener; kind selects which screen's action the target receives
class ActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as ReadNewsActivity
                // Runs the load block on the view model's own scope with the IO dispatcher, so the
                // work is tied to the view model's lifetime rather than the activity's.
                activity.viewModel().also { vm -> vm.viewModelScope.launch(Dispatchers.IO, block = ReadNewsLoadBlock(vm, null)) }
            }
            1 -> {
                val activity = target as SleepHomeActivity
                activity.startActivity(Intent(activity, SleepFaqActivity::class.java).apply { putExtra(StringDecoder.decode("", ""), false) })
            }
            2 -> {
                val activity = target as SleepWelcomeActivity
                activity.onBackPressed()
            }
            3 -> {
                val activity = target as WaterFinishActivity
                activity.finish()
            }
            4 -> {
                val activity = target as CommonTipDialog
                val cb = activity.onConfirm
                // The cancel callback is cleared only when a confirm callback exists; with no
                // confirm callback, onCancel stays attached.
                if (cb != null) { activity.onCancel = null }
                cb?.invoke()
                // The dialog is dismissed in both cases, whether or not a confirm callback ran.
                activity.dismiss()
            }
            else -> {
                // Fallback for every kind outside 0..4, negative values included.
                val ctx = target as Context
                TreatmentListActivity.start(ctx, TreatmentListActivity.Companion.TreatmentSource.REMINDER_CARD)
            }
        }
    }
}
