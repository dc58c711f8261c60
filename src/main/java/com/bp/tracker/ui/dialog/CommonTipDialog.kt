/*
 * Shows a dialog whose four texts are string resources set through Builder before show. Slots left
 * at 0 keep the layout's own text. The Cancel view only dismisses, and every dismissal runs
 * onCancel in onDismiss. The Confirm view's click is handled by ActionClickListener.
 */
package com.bp.tracker.ui.dialog

import app.ui.listeners.ActionClickListener
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R

// A dialog with a title, a text and two buttons. Confirm runs onConfirm and drops onCancel; closing it any other
// way runs onCancel.
class CommonTipDialog : AppCompatDialogFragment() {
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    /**
     * Slots 0 to 3 hold title, content, confirm and cancel text, in that order.
     */
    private var texts = IntArray(4)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_common_tip, container, false).apply {
            // The layout must contain all four views, or the !! throws.
            val views = listOf(R.id.tv_title, R.id.tv_content, R.id.tv_confirm, R.id.tv_cancel).map { findViewById<TextView>(it)!! }
            views.forEachIndexed { i, view -> if (texts[i] != 0) view.setText(texts[i]) }
            views[2].setOnClickListener(ActionClickListener(this@CommonTipDialog, 3))
            // Dismissing leads to onDismiss below, so Cancel reaches onCancel.
            views[3].setOnClickListener { dismiss() }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on each dismissal, whatever closed the dialog.
        onCancel?.invoke()
    }

    // The third argument is not used
    class Builder(titleRes: Int, contentRes: Int, extra: Any?) {
        /**
         * The dialog is created with the builder and filled before show, so the texts are in place
         * when onCreateView reads them.
         */
        private val dialog = CommonTipDialog().apply {
            texts[0] = titleRes
            texts[1] = contentRes
        }

        fun setPositiveButton(textRes: Int, callback: () -> Unit) = apply {
            dialog.texts[2] = textRes
            dialog.onConfirm = callback
        }

        fun setNegativeButton(textRes: Int, callback: () -> Unit) = apply {
            dialog.texts[3] = textRes
            dialog.onCancel = callback
        }

        /**
         * The dialog is added without a tag.
         */
        fun show(fm: FragmentManager) = dialog.show(fm, null)
    }
}
