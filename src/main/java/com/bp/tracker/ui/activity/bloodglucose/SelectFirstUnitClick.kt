package com.bp.tracker.ui.activity.bloodglucose

import android.view.View
import app.repository.HistoryFunTypeSource

class SelectFirstUnitClick(
    private val activity: BloodGlucoseRecordDetailsActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.selectedUnit = HistoryFunTypeSource.GlucoseUnit.MMOL_L
        activity.scheduleUpdate(delayMillis = 10)
    }
}
