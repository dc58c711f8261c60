/*
 * Builds an AlertDialog listing the ai_doctor_faq strings and passes the tapped string to
 * onQuestionSelected; a list tap also closes the AlertDialog.
 */
package com.bp.tracker.ui.dialog.aidoctor

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R

// The AI doctor's frequent questions: the one picked is handed on
class AiDoctorFaqDialog : DialogFragment() {
    /**
     * When this is null, a tap only closes the dialog.
     */
    var onQuestionSelected: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val questions = resources.getStringArray(R.array.ai_doctor_faq)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.ai_doctor_Faq)
            .setItems(questions) { _, which -> onQuestionSelected?.invoke(questions[which]) }
            .create()
    }
}
