package com.bp.tracker.db.entity

import androidx.room.Entity

// Which news list (NewsShowSource id) a news item was shown in
@Entity(primaryKeys = ["newsId", "source"])
data class NewsSourceEntity(
    var newsId: Long,
    var source: Int,
    var publishTime: Long,
)
