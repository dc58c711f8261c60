package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class StepEntity(
    @PrimaryKey
    var date: String,// the day, as a date string
    var step: Int,
    var currentDayStartTime: Long,// midnight of that day
)
