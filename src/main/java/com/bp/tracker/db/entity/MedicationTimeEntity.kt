package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

// One time of day a treatment's dose is taken, with its reminder on or off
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
data class MedicationTimeEntity(
    var treatmentId: Long,
    var time: Long,
    var isOn: Boolean,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
)
