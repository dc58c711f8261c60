package com.bp.tracker.ui.adapter

import app.repository.HeartRateFunTypeSource
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.HeartRateEntity
import com.bp.tracker.model.DataType
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import time.TimeFormatter

// Heart-rate record rows: one per record, and the "more" row that leads to the whole history
class HeartRateRecordAdapter : BaseMultiItemQuickAdapter<HeartRateRecordAdapter.RecordItem, BaseViewHolder>() {

    init {
        addItemType(DataType.Data.ordinal, R.layout.item_heart_rate_record)
        addItemType(DataType.More.ordinal, R.layout.item_heart_rate_more)
    }

    override fun convert(holder: BaseViewHolder, item: RecordItem) {
        val entity = item.entity
        if (item.type == DataType.Data && entity != null) {
            holder.setText(R.id.tv_bpm_value, entity.bmpValue.toString())
                .setText(R.id.tv_status, HeartRateFunTypeSource.HeartRateSource.values().find { it.id == entity.bmpStatus }?.name)
                .setText(R.id.tv_time, TimeFormatter.format(entity.addTimeStamp, "yyyy-MM-dd HH:mm"))
        } else if (item.type == DataType.More) {
            holder.setText(R.id.tv_more, context.getString(R.string.blood_pressure_More) + " (" + item.count + ")")
        }
    }

    // A row: a record, or an ad slot under its placement key, or the "more" row with the number of records
    class RecordItem(val type: DataType, val entity: HeartRateEntity?) : MultiItemEntity {
        var count = 0
        var adKey: String? = null

        constructor(adKey: String, type: DataType) : this(type, null) {
            this.adKey = adKey
        }

        override val itemType: Int
            get() = type.ordinal
    }
}
