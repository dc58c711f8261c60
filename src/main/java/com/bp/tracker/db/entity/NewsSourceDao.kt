/*
 * Room access to which list each news item was shown in, keyed by newsId and source together.
 */
package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface NewsSourceDao {

    @Query("delete from NewsSourceEntity where source=:source")
    suspend fun clearList(source: Int)

    /**
     * IGNORE leaves an existing (newsId, source) row as it was, while insertOrUpdate below
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg entities: NewsSourceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg entities: NewsSourceEntity): List<Long>

    @Transaction
    @Query("select * from NewsSourceEntity where newsId=:newsId and source=:source")
    suspend fun query(newsId: Long, source: Int): NewsSourceEntity?

    @Update
    suspend fun update(entity: NewsSourceEntity)
}
