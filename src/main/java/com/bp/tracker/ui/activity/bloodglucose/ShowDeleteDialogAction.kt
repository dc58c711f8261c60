/*
 * Opens the activity's confirmation dialog under a decoded flag name; confirming runs
 * DeleteRecordAction for the same record id.
 */
package com.bp.tracker.ui.activity.bloodglucose

import strings.StringDecoder

class ShowDeleteDialogAction(
    private val activity: BloodGlucoseRecordDetailsActivity,
    private val recordId: Long
) : Function0<Unit> {
    override fun invoke() {
        activity.showConfirmDialog(
            activity,
            flagName = StringDecoder.decode("", ""),
            onConfirm = DeleteRecordAction(activity, recordId)
        )
    }
}
