package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

// One medicine of a treatment: how much there is and how much a dose takes
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = TreatmentEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("treatmentId"),
            onDelete = ForeignKey.CASCADE
        ),
    ],
    indices = [
        Index(value = ["treatmentId"])
    ]
)
data class MedicationInfoEntity(
    var treatmentId: Long,
    var name: String?,
    var all: Float,
    var once: Float,
    var unit: String?,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
)
