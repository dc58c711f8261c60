package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A dream of the dream book; only the database names it, so it holds its key alone
@Entity
data class DreamEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
)
