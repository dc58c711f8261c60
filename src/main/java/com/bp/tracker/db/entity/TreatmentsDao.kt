/*
 * Room access to treatments with their medicines, dose times and marks: saves them together in one
 * transaction and reads them back as TreatmentsWithAll, either once or as a Flow.
 */
package com.bp.tracker.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface TreatmentsDao {

    // Saves each treatment, then its medicines, times and marks under the treatment's id.
    // Replacing a treatment's row deletes its old medicines, times and marks (cascade), so all are written again.
    @Transaction
    suspend fun insertOrUpdate(vararg treatment: TreatmentsWithAll) {
        treatment.forEach { item ->
            val treatmentId = insertOrUpdateTreatmentEntity(item.treatment).first()
            // Children must carry that id before they are written, since their foreign key needs
            // the parent row.
            item.medicationInfoList.forEach { it.treatmentId = treatmentId }
            item.medicationTimeList.forEach { it.treatmentId = treatmentId }
            item.markList?.forEach { it.treatmentId = treatmentId }
            insertOrUpdateMedicationInfo(*item.medicationInfoList.toTypedArray())
            insertOrUpdateMedicationTime(*item.medicationTimeList.toTypedArray())
            // A null markList writes no marks.
            item.markList?.let { insertOrUpdateMark(*it.toTypedArray()) }
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateTreatmentEntity(vararg treatmentEntity: TreatmentEntity): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateMedicationTime(vararg treatmentTime: MedicationTimeEntity): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateMedicationInfo(vararg medicationInfo: MedicationInfoEntity): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateMark(vararg mark: MarkEntity): List<Long>

    /**
     * Medicines and dose times go with the treatment through their cascading foreign keys.
     */
    @Delete
    suspend fun delete(vararg treatment: TreatmentEntity)

    @Transaction
    @Query("select * from TreatmentEntity")
    fun query(): List<TreatmentsWithAll>

    /**
     * Emits the list again whenever Room sees the treatment table or its related tables change.
     */
    @Transaction
    @Query("select * from TreatmentEntity")
    fun queryAll(): Flow<List<TreatmentsWithAll>>
}
