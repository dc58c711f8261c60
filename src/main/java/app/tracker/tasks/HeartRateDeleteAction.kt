/*
 * Deletes a stored heart-rate record by id, then sets that id on the details model on the main
 * dispatcher, even when no record matched. HeartRateDeleteAction wraps the same call as a suspend
 * block that takes a CoroutineScope.
 */
package app.tracker.tasks

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.ui.viewmodel.HeartRateRecordDetailsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteHeartRate(recordId: Long, model: HeartRateRecordDetailsModel) {
    val records = SQLDatabase.getInstance().getHeartRateDao().queryByCidEffective(recordId)
    if (records.isNotEmpty()) {
        val hr = records.first()
        hr.delStatus = 2
        // A record whose syncStatus is 1 is removed from the table. Any other record is kept,
        // given syncStatus 2, and written back.
        if (hr.syncStatus == 1) {
            SQLDatabase.getInstance().getHeartRateDao().delete(hr)
        } else {
            hr.syncStatus = 2
            SQLDatabase.getInstance().getHeartRateDao().insertOrUpdate(hr)
        }
    }
    withContext(Dispatchers.Main) {
        model.deletedId.value = recordId
    }
}

// The delete as a coroutine block, the form its caller launches
class HeartRateDeleteAction(
    private val recordId: Long,
    private val model: HeartRateRecordDetailsModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteHeartRate(recordId, model)
}
