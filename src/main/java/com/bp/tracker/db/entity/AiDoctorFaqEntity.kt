package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A question of the AI doctor's FAQ; only the database names it, so it holds its key alone
@Entity
data class AiDoctorFaqEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
)
