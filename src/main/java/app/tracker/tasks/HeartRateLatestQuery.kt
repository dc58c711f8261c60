package app.tracker.tasks

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.HeartRateEntity

suspend fun queryLatest(recordId: Long): HeartRateEntity? {
    val dao = SQLDatabase.getDatabase().getHeartRateDao()
    return dao.queryByCidEffective(recordId).takeIf { it.isNotEmpty() }?.get(0)
}
