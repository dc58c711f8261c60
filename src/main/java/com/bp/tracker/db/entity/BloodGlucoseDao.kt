/*
 * Room access to blood glucose records: save them, read live records, read those of one client id,
 * and find records not yet synced.
 */
package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BloodGlucoseDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg entities: BloodGlucoseEntity): List<Long>

    /**
     * delStatus=1 keeps live records only; count caps the result, so 10 gives the ten newest.
     */
    @Transaction
    @Query("select * from BloodGlucoseEntity  where delStatus=1 order by addTimeStamp desc limit :count")
    suspend fun queryAllEffective(count: Int): MutableList<BloodGlucoseEntity>

    @Transaction
    @Query("select * from BloodGlucoseEntity where cid=:cid and delStatus=1 order by addTimeStamp desc")
    suspend fun queryByCidEffective(cid: Long): MutableList<BloodGlucoseEntity>

    /**
     * Any syncStatus above 0 counts as unsynced, and deleted records are included.
     */
    @Transaction
    @Query("select * from BloodGlucoseEntity  where syncStatus>0 order by addTimeStamp desc limit :count")
    suspend fun queryUnSynData(count: Int): MutableList<BloodGlucoseEntity>
}
