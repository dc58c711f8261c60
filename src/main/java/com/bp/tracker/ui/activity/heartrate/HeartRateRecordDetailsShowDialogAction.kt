/*
 * Shows the activity's confirmation dialog with a decoded title, passing
 * HeartRateRecordDeleteAction for recordId as its action.
 */
package com.bp.tracker.ui.activity.heartrate

import strings.StringDecoder

class HeartRateRecordDetailsShowDialogAction(
    private val activity: HeartRateRecordDetailsActivity,
    private val recordId: Long,
) : Function0<Unit> {
    override fun invoke() {
        val title: String = StringDecoder.decode("", "")
        activity.showDialog(activity, title, HeartRateRecordDeleteAction(activity, recordId))
    }
}
