package app.repository

import com.bp.tracker.db.SQLDatabase

// Heart rate, the remote measurement (the heart-rate part completes it): the score of the newest record.
object RemoteFunTypeSource {
    suspend fun provide(refresh: Boolean): FunTypeScore = FunTypeScore(FunType.REMOTE).apply {
        SQLDatabase.getInstance().heartRateDao().queryAllEffective(1).firstOrNull()?.let {
            score = 1
            timestamp = it.addTimeStamp
        }
    }
}
