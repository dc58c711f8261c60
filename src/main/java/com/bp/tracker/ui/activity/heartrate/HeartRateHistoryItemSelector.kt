/*
 * Applies a filter picked by index on the history screen. It stores the filter on the activity,
 * rebinds the filter, refreshes the view and logs an event.
 */
package com.bp.tracker.ui.activity.heartrate

import app.analytics.AnalyticsManager
import strings.StringDecoder
import app.repository.HeartRateFunTypeSource

class HeartRateHistoryItemSelector(
    private val historyActivity: HeartRateHistoryActivity,
    private val items: List<HeartRateFunTypeSource.HeartRateSource>,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // With a single source the index maps directly to items. Otherwise position 0 means no
        // filter (null) and later positions shift by one, so index 2 selects items[1].
        historyActivity.selected = if (items.size == 1) {
            items[index]
        } else if (index == 0) {
            null
        } else {
            items[index - 1]
        }
        HeartRateHistoryActivity.bindFilter(historyActivity)
        historyActivity.updateView()
        AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
    }
}
