package com.bp.tracker.ui.activity.bloodglucose

import com.bp.tracker.db.entity.BloodGlucoseEntity
import events.RecordChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.QueryEffectiveTask

/**
 * Reloads the changed record and clears the selected status filter when the
 * record's status no longer matches it, then refreshes the history.
 */
suspend fun syncSelectedRecord(activity: BloodGlucoseHistoryActivity, record: RecordChangedEvent) {
    val result: BloodGlucoseEntity? = withContext(Dispatchers.IO, QueryEffectiveTask(record.id))
    if (result != null) {
        val i = activity.selectedRecord
        var isSame = false
        if (i != null && i.status == result.bloodGlucoseStatus) {
            isSame = true
        }
        if (!isSame) {
            activity.selectedRecord = null
        }
    }
    activity.updateHistory()
}
