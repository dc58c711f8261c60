/*
 * Shows a quoted source in an alert dialog, with a title and an OK button that only dismisses it.
 */
package com.bp.tracker.ui.activity.quiz.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R

// The source a quiz result quotes.
class AlnoVikSourceDialog : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.quiz_source).setMessage(requireArguments().getString(QUOTE))
        .setPositiveButton(android.R.string.ok, null).create()

    companion object {
        private const val QUOTE = "quote"

        // The quote goes into the fragment's arguments, so it is still there when the dialog is
        // recreated; "quote" is also used as the fragment tag.
        fun show(manager: FragmentManager, quote: String) =
            AlnoVikSourceDialog().apply { arguments = Bundle().apply { putString(QUOTE, quote) } }.show(manager, QUOTE)
    }
}
