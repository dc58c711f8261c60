/*
 * The companion's show builds the star dialog and wires its callbacks. Closing without a score
 * goes to DialogCancelHandler. When onScoreSelected is invoked, 4 or 5 opens
 * ScoreGuideSecondDialog and anything lower opens ScoreGuideThreeDialog with RatingSubmitHandler
 * for the text. A star tap records the score and launches ScoreGuideDismissCoroutine once.
 */
package com.bp.tracker.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.dialog.ScoreGuideDismissCoroutine
import com.bp.tracker.ui.activity.main.DialogCancelHandler
import com.bp.tracker.ui.activity.main.DialogCloseHandler
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.activity.main.RatingSubmitHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The rating popup: five stars; a tapped star closes it with that score
class ScoreGuideDialog : AppCompatDialogFragment() {
    /**
     * 0 means no star is picked yet; onDismiss relies on it.
     */
    var score = 0
    var clickJob: Job? = null
    var onScoreSelected: ((Int) -> Unit)? = null
    var onClose: ((DialogFragment) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            for (star in 1..5) addView(TextView(context).apply {
                text = "★"
                textSize = 32f
                setOnClickListener {
                    // Only the first tap counts: once clickJob is set, later taps return at once.
                    if (clickJob != null) return@setOnClickListener
                    score = star
                    // The job runs in the fragment's lifecycleScope, so it is cancelled if the
                    // dialog is destroyed.
                    clickJob = lifecycleScope.launch { ScoreGuideDismissCoroutine(this@ScoreGuideDialog) }
                }
            })
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A picked score suppresses onClose, so the cancel handler runs only when the dialog
        // closes before any star is tapped.
        if (score == 0) onClose?.invoke(this)
    }

    companion object {
        // The rating popups: stars, then thanks (4 or 5) or the feedback form
        fun show(activity: MainActivity) {
            val fm = activity.supportFragmentManager
            val dialog = ScoreGuideDialog()
            dialog.onClose = DialogCancelHandler
            dialog.onScoreSelected = { score ->
                if (score >= 4) {
                    ScoreGuideSecondDialog().also { it.onClose = DialogCloseHandler }.show(fm, ScoreGuideSecondDialog::class.java.name)
                } else {
                    ScoreGuideThreeDialog().also {
                        it.onClose = DialogCloseHandler
                        it.onSubmit = RatingSubmitHandler(activity)
                    }.show(fm, ScoreGuideThreeDialog::class.java.name)
                }
            }
            dialog.show(fm, ScoreGuideDialog::class.java.name)
        }
    }
}
