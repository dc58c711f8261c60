/*
 * Deletes a heart-rate record by running HeartRateDeleteAction for recordId on the IO dispatcher.
 * It is launched in the details view model's scope, so the work is cancelled when the view model
 * is cleared, not the activity.
 */
package com.bp.tracker.ui.activity.heartrate

import androidx.lifecycle.viewModelScope
import com.bp.tracker.ui.viewmodel.HeartRateRecordDetailsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tracker.tasks.HeartRateDeleteAction

class HeartRateRecordDeleteAction(
    private val activity: HeartRateRecordDetailsActivity,
    private val recordId: Long,
) : Function0<Unit> {
    override fun invoke() {
        val viewModel: HeartRateRecordDetailsModel = activity.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO, block = HeartRateDeleteAction(recordId, viewModel))
    }
}
