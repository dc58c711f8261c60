/*
 * Click handler for the first unit label: it sets the activity's selected unit to MMOL_L and
 * requests an update after 10 ms.
 */
package com.bp.tracker.ui.activity.bloodglucose

import android.view.View
import app.repository.BloodSugarFunTypeSource

class SelectFirstUnitClick(
    private val activity: BloodGlucoseRecordDetailsActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.selectedUnit = BloodSugarFunTypeSource.GlucoseUnit.MMOL_L
        activity.scheduleUpdate(delayMillis = 10)
    }
}
