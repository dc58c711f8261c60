package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// The last time the user did what a reminder of this type asks for
@Entity
data class ClockEntity(
    @PrimaryKey
    var clockType: ClockType,
    var clockTime: Long,
)
