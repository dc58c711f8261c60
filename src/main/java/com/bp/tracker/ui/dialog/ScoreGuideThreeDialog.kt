/*
 * Builds a vertical layout with a transparent input, the only entry in parts, and a hidden Submit
 * button. Once the view is attached, it launches ScoreGuideThreeAnimCoroutine with the part count
 * and a Runnable that shows Submit. Submit clears onClose before dismissing, so sent feedback
 * reaches onSubmit but not onClose. Any other dismissal reaches onClose.
 */
package com.bp.tracker.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.doOnAttach
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.dialog.ScoreGuideThreeAnimCoroutine
import kotlinx.coroutines.launch

// The feedback popup after a low score: its parts come in one by one, then the feedback can be sent
class ScoreGuideThreeDialog : AppCompatDialogFragment() {
    var onClose: ((DialogFragment) -> Unit)? = null
    var onSubmit: ((String) -> Unit)? = null
    private val parts = ArrayList<View>()
    lateinit var input: EditText
    lateinit var submitButton: TextView

    /**
     * The list is built from parts on first read and then cached, so reading it before
     * onCreateView would keep an empty list.
     */
    val animatorSets = lazy { parts.map { AnimatorSet().apply { play(ObjectAnimator.ofFloat(it, View.ALPHA, 0f, 1f)) } } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // Alpha 0 keeps the field invisible until its fade runs.
            input = EditText(context).apply { alpha = 0f }.also { parts += it }
            addView(input)
            submitButton = TextView(context).apply {
                text = "Submit"
                visibility = View.GONE
                setOnClickListener {
                    // This is cleared first because dismiss leads to onDismiss, which would
                    // otherwise call the close handler after a submit.
                    onClose = null
                    // The text is passed as typed, even when it is empty.
                    onSubmit?.invoke(input.text.toString())
                    dismiss()
                }
            }
            addView(submitButton)
        }

    // The animations start once the dialog's window shows it
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // doOnAttach runs at once if the view is already attached, otherwise on its first attach.
        view.doOnAttach { lifecycleScope.launch { ScoreGuideThreeAnimCoroutine(this@ScoreGuideThreeDialog, parts.size, Runnable { submitButton.visibility = View.VISIBLE }) } }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke(this)
    }
}
