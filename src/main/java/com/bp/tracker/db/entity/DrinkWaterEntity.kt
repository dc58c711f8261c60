package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DrinkWaterEntity(
    @PrimaryKey
    var date: String,// the day, as a date string
    var cups: Int,
)
