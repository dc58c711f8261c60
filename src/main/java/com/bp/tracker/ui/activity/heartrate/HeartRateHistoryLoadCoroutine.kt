/*
 * Coroutine body for the history screen. It looks up the record for the query's id through
 * HeartRateLatestQuery, adjusts the selected status filter, then refreshes the view.
 */
package com.bp.tracker.ui.activity.heartrate

import com.bp.tracker.db.entity.HeartRateEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import records.HeartRateQuery
import app.tracker.tasks.HeartRateLatestQuery

class HeartRateHistoryLoadCoroutine(
    private val activity: HeartRateHistoryActivity,
    private val query: HeartRateQuery,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until the lookup finishes on the IO dispatcher, so the filter check
        // and updateView run afterwards on the caller's dispatcher.
        val entity: HeartRateEntity? = withContext(Dispatchers.IO, HeartRateLatestQuery(query.id))
        // A null result leaves the filter unchanged; the view is refreshed in every case.
        if (entity != null) {
            val selected = activity.selected
            // Drop the status filter when the record no longer matches it
            if (selected != null && selected.id != entity.bmpStatus) {
                activity.selected = null
            }
        }
        activity.updateView()
    }
}
