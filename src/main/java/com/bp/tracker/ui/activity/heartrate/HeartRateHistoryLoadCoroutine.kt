package com.bp.tracker.ui.activity.heartrate

import com.bp.tracker.db.entity.HeartRateEntity
import com.bp.tracker.ui.viewmodel.HeartRateHistoryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import records.HeartRateQuery
import app.tracker.tasks.HeartRateLatestQuery

class HeartRateHistoryLoadCoroutine(
    private val act: HeartRateHistoryActivity,
    private val queryInput: HeartRateQuery,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p0: CoroutineScope) {
        val model: HeartRateHistoryModel = act.viewModel
        val entity: HeartRateEntity? = withContext(Dispatchers.IO, HeartRateLatestQuery(queryInput.id))
        if (entity != null) {
            val selected = act.selected
            // Drop the status filter when the record no longer matches it
            if (selected != null && selected.id != entity.bmpStatus) {
                act.selected = null
            }
        }
        act.updateView()
    }
}
