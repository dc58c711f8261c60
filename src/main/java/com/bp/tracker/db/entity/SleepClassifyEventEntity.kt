package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A classified sleep event; only the database names it, so it holds its key alone
@Entity
data class SleepClassifyEventEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
)
