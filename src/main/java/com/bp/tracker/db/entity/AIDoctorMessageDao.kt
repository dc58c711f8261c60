/*
 * Room access to AI doctor chat messages: save them, and read either one conversation's messages
 * or a single one.
 */
package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AIDoctorMessageDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg entities: AIDoctorMessageEntity): List<Long>

    /**
     * Generated ids grow with each insert, so ascending id gives the order the messages were
     * saved; an unknown conversation gives an empty list.
     */
    @Transaction
    @Query("select * from AIDoctorMessageEntity where conversationId=:conversationId order by id asc")
    suspend fun queryAllMessage(conversationId: Int): List<AIDoctorMessageEntity>?

    @Transaction
    @Query("select * from AIDoctorMessageEntity where id=:id and conversationId=:conversationId")
    suspend fun queryMessage(id: Int, conversationId: Int): AIDoctorMessageEntity
}
