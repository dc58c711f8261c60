/*
 * Room access to AI doctor conversations: save them, fetch one by id, list all newest first, and
 * delete.
 */
package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AIDoctorConversationDao {

    /**
     * REPLACE rewrites a row whose id already exists; a null id gets a generated one, and the
     * returned list holds the row ids in argument order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg entities: AIDoctorConversationEntity): List<Long>

    @Transaction
    @Query("select * from AIDoctorConversationEntity where id=:id")
    suspend fun queryConversation(id: Int): AIDoctorConversationEntity?

    @Query("select * from AIDoctorConversationEntity order by timestamp desc")
    suspend fun queryAllConversation(): List<AIDoctorConversationEntity>

    @Transaction
    @Delete
    suspend fun delete(entities: Array<AIDoctorConversationEntity>)
}
