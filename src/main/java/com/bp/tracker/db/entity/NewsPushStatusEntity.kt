package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// Whether a news item was pushed; only the database names it, so it holds its key alone
@Entity
data class NewsPushStatusEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
)
