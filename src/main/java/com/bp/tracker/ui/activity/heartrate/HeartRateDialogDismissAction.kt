/*
 * Dialog callback that ignores the dialog it receives and finishes the held HeartRateActivity.
 */
package com.bp.tracker.ui.activity.heartrate

import androidx.fragment.app.DialogFragment

class HeartRateDialogDismissAction(
    private val activity: HeartRateActivity,
) : Function1<DialogFragment, Unit> {
    override fun invoke(it: DialogFragment) {
        activity.finish()
    }
}
