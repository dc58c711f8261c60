/*
 * Adapts a Runnable to a dialog callback, running it and ignoring the dialog argument.
 */
package com.bp.tracker.ui.activity.heartrate

import androidx.fragment.app.DialogFragment

class RunnableDialogInvoker(
    private val runnable: Runnable,
) : Function1<DialogFragment, Unit> {
    override fun invoke(dialog: DialogFragment) {
        runnable.run()
    }
}
