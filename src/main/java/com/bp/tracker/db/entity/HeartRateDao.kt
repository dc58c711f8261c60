/*
 * Room queries for HeartRateEntity rows, keyed by cid. Most reads return only rows with delStatus
 * 1, newest addTimeStamp first, so soft-deleted rows stay stored but hidden. The two counts ignore
 * that flag. Sync work reads rows with syncStatus above 0 and purges rows at 0.
 */
package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface HeartRateDao {

    /**
     * A row whose cid already exists is replaced whole; the result holds one row id per entity
     * passed in.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg entities: HeartRateEntity): List<Long>

    @Transaction
    @Delete
    suspend fun delete(vararg entities: HeartRateEntity)

    @Transaction
    @Query("SELECT COUNT(*) FROM HeartRateEntity")
    suspend fun count(): Int

    @Transaction
    @Query("SELECT COUNT(*) FROM HeartRateEntity WHERE addTimeStamp >=:time")
    suspend fun queryCount(time: Long): Int

    /**
     * Not suspend, so it blocks the calling thread while the query runs.
     */
    @Transaction
    @Query("SELECT MAX(addTimeStamp) FROM HeartRateEntity")
    fun queryNewestTime(): Long


    @Transaction
    @Query("select * from HeartRateEntity where delStatus=1 order by addTimeStamp desc")
    suspend fun queryAllEffective(): MutableList<HeartRateEntity>

    /**
     * Same filter and order as above, cut to the newest count rows; for example, count 10 gives at
     * most ten.
     */
    @Transaction
    @Query("select * from HeartRateEntity  where delStatus=1 order by addTimeStamp desc limit :count")
    suspend fun queryAllEffective(count: Int): MutableList<HeartRateEntity>


    @Transaction
    @Query("select * from HeartRateEntity where bmpStatus=:statusId and delStatus=1 order by addTimeStamp desc")
    suspend fun queryByStatusEffective(statusId: Int): MutableList<HeartRateEntity>


    @Transaction
    @Query("select * from HeartRateEntity where cid=:cid and delStatus=1 order by addTimeStamp desc")
    suspend fun queryByCidEffective(cid: Long): MutableList<HeartRateEntity>


    @Transaction
    @Query("select * from HeartRateEntity where addTimeStamp>=:time and delStatus=1 order by addTimeStamp desc")
    suspend fun queryGreaterThanByEffective(time: Long): MutableList<HeartRateEntity>


    @Transaction
    @Query("select * from HeartRateEntity where addTimeStamp>=:time and delStatus=1 order by addTimeStamp desc limit :count")
    suspend fun queryGreaterThanByEffective(
        time: Long,
        count: Int
    ): MutableList<HeartRateEntity>



    /**
     * Removes rows already synced (syncStatus 0), whatever their delStatus.
     */
    @Transaction
    @Query("delete from HeartRateEntity where syncStatus=0")
    suspend fun deleteHasSynData()

    /**
     * Returns up to count unsynced rows, newest first, including soft-deleted ones.
     */
    @Transaction
    @Query("select * from HeartRateEntity  where syncStatus>0 order by addTimeStamp desc limit :count")
    suspend fun queryUnSynData(count: Int): MutableList<HeartRateEntity>

    @Transaction
    @Query("delete from HeartRateEntity")
    suspend fun deleteAll()

}
