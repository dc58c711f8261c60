package tasks

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.BloodGlucoseEntity
import kotlinx.coroutines.CoroutineScope

// The blood-glucose record with this id, unless it is deleted.
class QueryEffectiveTask(private val id: Long) : suspend (CoroutineScope) -> BloodGlucoseEntity? {
    override suspend fun invoke(scope: CoroutineScope): BloodGlucoseEntity? =
        SQLDatabase.getInstance().getBloodGlucoseDao().queryByCidEffective(id).firstOrNull()
}
