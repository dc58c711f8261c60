/*
 * Reads the cup count row for one date string; null when that day has no row.
 */
package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DrinkWaterDao {

    @Transaction
    @Query("select * from DrinkWaterEntity where date=:date")
    suspend fun query(date: String): DrinkWaterEntity?
}
