package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A medication plan
@Entity
data class TreatmentEntity(
    var name: String?,
    var addTime: Long,
    var startTime: Long,
    var endTime: Long,
    var frequency: Frequency,
    var colorStyle: ColorStyle,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
)
