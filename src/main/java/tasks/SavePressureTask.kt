package tasks

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.ui.viewmodel.PressureViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Saves a blood-pressure record and hands it to the model: a coroutine block (the continuation argument is the
// decompiler's and is not used).
class SavePressureTask(
    private val entity: BloodPressureEntity,
    private val model: PressureViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SQLDatabase.getInstance().getBloodPressureDao().insertOrUpdate(entity)
        model.savedRecord.postValue(entity)
    }
}
