package app.repository

import com.bp.tracker.db.SQLDatabase

// Heart rate's side of the measurements: the state a reading was taken in, and heart rate's score
object HeartRateFunTypeSource {

    // The state a heart-rate reading was taken in, stored as HeartRateEntity.bmpStatus
    enum class HeartRateSource(val id: Int) {
        General(0),
        BeforeSleep(1),
        Other(2),
        AfterWakeUp(3),
        AfterExercise(4),
        Resting(5),
        Walking(6)
    }

    // Heart rate's score: the number of stored readings (0 while there are none), with the newest one's time
    suspend fun provide(refresh: Boolean): FunTypeScore = FunTypeScore(FunType.HEART_RATE).apply {
        val records = SQLDatabase.getInstance().getHeartRateDao().queryAllEffective()
        score = records.size
        timestamp = records.firstOrNull()?.addTimeStamp ?: 0L
    }
}
