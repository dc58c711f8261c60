/*
 * Applies a choice from the glucose history filter popup. It logs an event, maps the popup
 * position to an option or to no filter, relabels the filter and reloads the history, in that
 * order.
 */
package com.bp.tracker.ui.activity.bloodglucose

import app.analytics.AnalyticsManager
import app.repository.BloodSugarFunTypeSource
import strings.StringDecoder

class SelectStatusListener(private val activity: BloodGlucoseHistoryActivity, private val options: List<BloodSugarFunTypeSource.StatusOption>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
        // With several options, index 0 stands for "no filter"
        activity.selectedStatus = if (options.size == 1) options[index] else if (index == 0) null else options[index - 1]
        BloodGlucoseHistoryActivity.bindSelected(activity)
        activity.updateHistory()
    }
}
