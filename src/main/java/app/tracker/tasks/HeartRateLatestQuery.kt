package app.tracker.tasks

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.HeartRateEntity
import kotlinx.coroutines.CoroutineScope

suspend fun queryLatest(recordId: Long): HeartRateEntity? {
    val dao = SQLDatabase.getInstance().getHeartRateDao()
    return dao.queryByCidEffective(recordId).takeIf { it.isNotEmpty() }?.get(0)
}

// The query as a coroutine block, the form its caller runs it in
class HeartRateLatestQuery(private val recordId: Long) : suspend (CoroutineScope) -> HeartRateEntity? {
    override suspend fun invoke(scope: CoroutineScope): HeartRateEntity? = queryLatest(recordId)
}
