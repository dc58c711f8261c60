package tasks

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.ui.viewmodel.BloodGlucoseRecordDetailsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Deletes a blood-glucose record: it is marked deleted (a synced one is sent again), then the screen gets its id.
class DeleteRecordTask(
    private val recordId: Long,
    private val model: BloodGlucoseRecordDetailsModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.queryByCidEffective(recordId)?.let {
            it.delStatus = 2
            if (it.syncStatus == 0) it.syncStatus = 2
            SQLDatabase.getInstance().getBloodGlucoseDao().insertOrUpdate(it)
        }
        withContext(Dispatchers.Main) {
            model.idLiveData.value = recordId
        }
    }
}
