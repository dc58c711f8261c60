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
suspend fun syncSelectedStatus(activity: BloodGlucoseHistoryActivity, event: RecordChangedEvent) {
    val record: BloodGlucoseEntity? = withContext(Dispatchers.IO, QueryEffectiveTask(event.id))
    if (record != null) {
        val selected = activity.selectedStatus
        var isSame = false
        if (selected != null && selected.status == record.bloodGlucoseStatus) {
            isSame = true
        }
        if (!isSame) {
            activity.selectedStatus = null
        }
    }
    activity.updateHistory()
}
