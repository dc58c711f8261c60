/*
 * Room access to blood pressure records: save and delete them, and read live records (delStatus=1)
 * newest first, optionally from a time on, plus records still to sync.
 */
package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BloodPressureDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg entities: BloodPressureEntity): List<Long>

    /**
     * Removes the rows matching each entity's primary key cid outright; the queries below only
     * hide records through delStatus.
     */
    @Transaction
    @Delete
    suspend fun delete(vararg entities: BloodPressureEntity)

    @Transaction
    @Query("select * from BloodPressureEntity  where delStatus=1 order by addTimeStamp desc limit :count")
    suspend fun queryAllEffective(count: Int): MutableList<BloodPressureEntity>

    /**
     * addTimeStamp>=time includes a record taken at exactly that time; the overload below also
     * stops after count rows.
     */
    @Transaction
    @Query("select * from BloodPressureEntity where addTimeStamp>=:time and delStatus=1 order by addTimeStamp desc")
    suspend fun queryGreaterThanByEffective(time: Long): MutableList<BloodPressureEntity>

    @Transaction
    @Query("select * from BloodPressureEntity where addTimeStamp>=:time and delStatus=1 order by addTimeStamp desc limit :count")
    suspend fun queryGreaterThanByEffective(
        time: Long,
        count: Int
    ): MutableList<BloodPressureEntity>

    @Transaction
    @Query("select * from BloodPressureEntity  where syncStatus>0 order by addTimeStamp desc limit :count")
    suspend fun queryUnSynData(count: Int): MutableList<BloodPressureEntity>
}
