/*
 * Draws each glucose record as its value converted by BloodSugarFunTypeSource with that unit's
 * name, plus the record time. A row whose entity is null is left as its layout draws it.
 */
package com.bp.tracker.ui.adapter

import app.repository.BloodSugarFunTypeSource
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.BloodGlucoseEntity
import com.bp.tracker.model.DataType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.DateFormat
import java.util.Date

// The blood-glucose history: one row per record, its value with the unit and its time.
class BloodGlucoseRecordAdapter :
    BaseQuickAdapter<BloodGlucoseRecordAdapter.RecordItem, BaseViewHolder>(R.layout.item_blood_glucose_record) {

    class RecordItem(val type: DataType, val entity: BloodGlucoseEntity?)

    override fun convert(holder: BaseViewHolder, item: RecordItem) {
        val entity = item.entity ?: return
        /**
         * Gives a (value, unit) pair; the unit's unitName follows the value after a space.
         */
        val value = BloodSugarFunTypeSource.convert(entity.bloodGlucoseValue, null)
        holder.setText(R.id.tv_value, "${value.first} ${value.second.unitName}")
        /**
         * Short date and short time in the device's locale, taken from the record's millisecond
         * timestamp.
         */
        holder.setText(R.id.tv_time, DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(entity.addTimeStamp)))
    }
}
