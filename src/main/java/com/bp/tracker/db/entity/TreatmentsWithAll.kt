package com.bp.tracker.db.entity

import androidx.room.Embedded
import androidx.room.Relation

// A treatment with its medicines, its dose times and its dose marks
data class TreatmentsWithAll(
    @Embedded
    var treatment: TreatmentEntity,
    @Relation(parentColumn = "id", entityColumn = "treatmentId")
    var medicationInfoList: List<MedicationInfoEntity>,
    @Relation(parentColumn = "id", entityColumn = "treatmentId")
    var medicationTimeList: List<MedicationTimeEntity>,
    @Relation(parentColumn = "id", entityColumn = "treatmentId")
    var markList: List<MarkEntity>? = null,
)
