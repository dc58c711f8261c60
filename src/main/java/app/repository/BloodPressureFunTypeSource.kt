package app.repository

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.BloodPressureEntity

// Blood pressure: the level of a record with its colour, and the score of the newest one.
object BloodPressureFunTypeSource {
    private val colors = intArrayOf(
        R.color.pressure_level_0, R.color.pressure_level_1, R.color.pressure_level_2,
        R.color.pressure_level_3, R.color.pressure_level_4, R.color.pressure_level_5
    )

    // 0 low, 1 normal, 2 elevated, 3 high (stage 1), 4 high (stage 2), 5 crisis; the colour is a resource id
    fun getLevelAndColor(entity: BloodPressureEntity): Pair<Int, Int> {
        val level = when {
            entity.contract > 180 || entity.diastole > 120 -> 5
            entity.contract >= 140 || entity.diastole >= 90 -> 4
            entity.contract >= 130 || entity.diastole >= 80 -> 3
            entity.contract >= 120 -> 2
            entity.contract >= 90 && entity.diastole >= 60 -> 1
            else -> 0
        }
        return level to colors[level]
    }

    // The newest record's level plus one; 0 (not chosen) without records
    suspend fun provide(refresh: Boolean): FunTypeScore = FunTypeScore(FunType.BLOOD_PRESSURE).apply {
        SQLDatabase.getInstance().getBloodPressureDao().queryAllEffective(1).firstOrNull()?.let {
            score = getLevelAndColor(it).first + 1
            timestamp = it.addTimeStamp
        }
    }
}
