package app.tracker.tasks

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.ui.viewmodel.HeartRateRecordDetailsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteHeartRate(recordId: Long, model: HeartRateRecordDetailsModel) {
    val it = SQLDatabase.getDatabase().getHeartRateDao().queryByCidEffective(recordId)
    if (it.isNotEmpty()) {
        val hr = it.first()
        hr.delStatus = 2
        if (hr.syncStatus == 1) {
            SQLDatabase.getDatabase().getHeartRateDao().delete(hr)
        } else {
            hr.syncStatus = 2
            SQLDatabase.getDatabase().getHeartRateDao().insertOrUpdate(hr)
        }
    }
    withContext(Dispatchers.Main) {
        model.deletedId.value = recordId
    }
}
