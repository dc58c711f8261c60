package app.repository

import com.bp.tracker.db.SQLDatabase

// Blood sugar, the history measurement (the glucose part completes it): the score of the newest record.
object HistoryFunTypeSource {
    suspend fun provide(refresh: Boolean): FunTypeScore = FunTypeScore(FunType.HISTORY).apply {
        SQLDatabase.getInstance().bloodGlucoseDao().queryAllEffective(1).firstOrNull()?.let {
            score = 1
            timestamp = it.addTimeStamp
        }
    }
}
