package com.bp.tracker.ui.activity.bloodglucose

import android.view.View
import app.repository.HistoryFunTypeSource

class SelectSecondUnitClick(
    private val activity: BloodGlucoseRecordDetailsActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.selectedUnit = HistoryFunTypeSource.GlucoseUnit.MG_DL
        activity.scheduleUpdate(delayMillis = 10)
    }
}
