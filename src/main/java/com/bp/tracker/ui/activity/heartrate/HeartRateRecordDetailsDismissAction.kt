/*
 * Callback that does nothing when invoked, filling a dismiss slot.
 */
package com.bp.tracker.ui.activity.heartrate

object HeartRateRecordDetailsDismissAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
