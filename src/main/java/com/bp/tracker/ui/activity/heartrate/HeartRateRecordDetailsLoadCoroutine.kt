/*
 * Coroutine body for the record details screen. It asks the activity's view model to load the
 * record with recordId and returns whatever loadRecord yields.
 */
package com.bp.tracker.ui.activity.heartrate

import com.bp.tracker.ui.viewmodel.HeartRateRecordDetailsModel
import kotlinx.coroutines.CoroutineScope

class HeartRateRecordDetailsLoadCoroutine(
    private val activity: HeartRateRecordDetailsActivity,
    private val recordId: Long,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val viewModel: HeartRateRecordDetailsModel = activity.viewModel
        return viewModel.loadRecord(recordId)
    }
}
