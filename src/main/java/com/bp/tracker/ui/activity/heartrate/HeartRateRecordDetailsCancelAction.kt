/*
 * Callback that does nothing when invoked, filling a cancel slot.
 */
package com.bp.tracker.ui.activity.heartrate

object HeartRateRecordDetailsCancelAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
