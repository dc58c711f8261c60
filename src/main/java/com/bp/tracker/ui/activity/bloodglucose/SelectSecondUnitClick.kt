/*
 * Click handler for the second unit label: it sets the activity's selected unit to MG_DL and
 * requests an update after 10 ms.
 */
package com.bp.tracker.ui.activity.bloodglucose

import android.view.View
import app.repository.BloodSugarFunTypeSource

class SelectSecondUnitClick(
    private val activity: BloodGlucoseRecordDetailsActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.selectedUnit = BloodSugarFunTypeSource.GlucoseUnit.MG_DL
        activity.scheduleUpdate(delayMillis = 10)
    }
}
