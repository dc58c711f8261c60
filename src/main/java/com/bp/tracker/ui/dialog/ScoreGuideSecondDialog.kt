/*
 * Creates five dimmed stars and a hidden close button. Once the view is attached, it launches
 * ScoreGuideSecondAnimCoroutine with the star count and a Runnable that shows the button.
 * animatorSets builds one alpha animation per star from the stars list on first read, so it must
 * not be read before onCreateView fills that list. Every dismissal reports to onClose.
 */
package com.bp.tracker.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.doOnAttach
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.dialog.ScoreGuideSecondAnimCoroutine
import kotlinx.coroutines.launch

// The thanks popup after a high score: the stars light up one by one, then the close button shows
class ScoreGuideSecondDialog : AppCompatDialogFragment() {
    var onClose: ((DialogFragment) -> Unit)? = null
    private val stars = ArrayList<View>()
    lateinit var closeButton: TextView

    /**
     * Each star fades from 0.2 to full alpha, matching the alpha it starts with.
     */
    val animatorSets = lazy { stars.map { AnimatorSet().apply { play(ObjectAnimator.ofFloat(it, View.ALPHA, 0.2f, 1f)) } } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            for (star in 1..5) addView(TextView(context).apply { text = "★"; alpha = 0.2f }.also { stars += it })
            // The button stays GONE until the Runnable runs, so this button cannot close the
            // dialog during the animation.
            closeButton = TextView(context).apply { text = "OK"; visibility = View.GONE; setOnClickListener { dismiss() } }
            addView(closeButton)
        }

    // The animations start once the dialog's window shows it
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // doOnAttach runs at once if the view is already attached, otherwise on its first attach.
        view.doOnAttach { lifecycleScope.launch { ScoreGuideSecondAnimCoroutine(this@ScoreGuideSecondDialog, stars.size, Runnable { closeButton.visibility = View.VISIBLE }) } }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke(this)
    }
}
