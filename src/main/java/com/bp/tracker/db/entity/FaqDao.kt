/*
 * Room access to FAQ rows: save many at once, replacing rows with the same key, and read the whole
 * table in no set order.
 */
package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface FaqDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(entities: Array<FaqEntity>): List<Long>

    @Transaction
    @Query("select * from FaqEntity")
    suspend fun queryAll(): List<FaqEntity>
}
