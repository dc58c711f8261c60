/*
 * Dialog callback that ignores the dialog it receives and finishes the held HeartRateGuidActivity.
 */
package com.bp.tracker.ui.activity.heartrate

import androidx.fragment.app.DialogFragment

class HeartRateGuidDialogDismissAction(
    private val activity: HeartRateGuidActivity,
) : Function1<DialogFragment, Unit> {
    override fun invoke(it: DialogFragment) {
        activity.finish()
    }
}
