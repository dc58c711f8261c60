package com.bp.tracker.ui.activity.bloodglucose

import app.analytics.AnalyticsManager
import app.repository.BloodSugarFunTypeSource
import strings.StringDecoder

class SelectRecordListener(private val activity: BloodGlucoseHistoryActivity, private val records: List<BloodSugarFunTypeSource.StatusOption>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val recordIndex = value
        AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
        // With several options, index 0 stands for "no filter"
        activity.selectedRecord = if (records.size == 1) records[recordIndex] else if (recordIndex == 0) null else records[recordIndex - 1]
        BloodGlucoseHistoryActivity.bindSelected(activity)
        activity.updateHistory()
    }
}
