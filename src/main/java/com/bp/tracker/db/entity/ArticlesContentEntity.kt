package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// An article's content; only the database names it, so it holds its key alone
@Entity
data class ArticlesContentEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
)
