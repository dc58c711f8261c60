/*
 * Deletes the edited record when the delete confirm runs it. DeleteRecordTask gets the id and the
 * details view model and runs on the IO dispatcher in the view model's scope, so it is tied to the
 * model, not to the screen.
 */
package com.bp.tracker.ui.activity.bloodglucose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tasks.DeleteRecordTask

class DeleteRecordAction(private val activity: BloodGlucoseRecordDetailsActivity, private val recordId: Long) : Function0<Unit> {
    override fun invoke() {
        val model = activity.viewModel
        model.viewModelScope.launch(Dispatchers.IO, block = DeleteRecordTask(recordId, model))
    }
}
