/*
 * Adapts a Runnable to a DialogFragment callback, running it and ignoring the dialog passed in.
 */
package com.bp.tracker.ui.activity.bloodglucose

import androidx.fragment.app.DialogFragment

class DialogDismissCallback(private val runnable: Runnable) : Function1<DialogFragment, Unit> {
    override fun invoke(dialog: DialogFragment) {
        runnable.run()
    }

}
