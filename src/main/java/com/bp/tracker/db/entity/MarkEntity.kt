/*
 * Room row for a medication mark on a target time, tied to TreatmentEntity so deleting a treatment
 * deletes its marks.
 */
package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import time.TimeFormatter

/**
 * treatmentId is indexed so cascades and lookups by treatment avoid full scans.
 */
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
data class MarkEntity(
    var treatmentId: Long,//治疗id
    var targetTimeId: Long,// 标记的是 TargetTimeId
    var markTime: Long,// 标记的时间
    var state: MarkState,// 服药状态
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
) {
    // Gives state only when markTime is on the same day as time (now by default), else null.
    fun getCurRealState(time: Long? = null): MarkState? {
        val timestamp = time ?: System.currentTimeMillis()
        return if (TimeFormatter.isSameDay(timestamp, markTime)) state else null
    }
}
