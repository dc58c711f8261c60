/*
 * Saves a clock mark; the type is the key, so each type keeps one row, replaced on every save.
 */
package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction

@Dao
interface ClockDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateRemindMark(entity: ClockEntity): Long
}
