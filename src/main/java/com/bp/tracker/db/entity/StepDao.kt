/*
 * Reads the step rows for the given days, earliest first; days with no row are simply missing.
 */
package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface StepDao {

    @Transaction
    @Query("select * from StepEntity where date in (:dates) order by currentDayStartTime asc")
    suspend fun query(dates: List<String>): List<StepEntity>
}
