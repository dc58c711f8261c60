package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Query

@Dao
interface NewsDao {
    // the read history, newest read first
    @Query("SELECT * FROM NewsEntity WHERE isRead = 1 ORDER BY readTime DESC")
    fun queryRead(): List<NewsEntity>
}
