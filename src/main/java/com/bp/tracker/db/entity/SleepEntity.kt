package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A night's sleep record; only the database names it, so it holds its key alone
@Entity
data class SleepEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
)
