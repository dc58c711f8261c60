/*
 * Draws blood-pressure list rows with a layout chosen by DataType ordinal. Only rows carrying a
 * record are filled, with systolic/diastolic text, a date and time, and a colour bar. Add and more
 * rows keep their layouts as they are.
 */
package com.bp.tracker.ui.adapter

import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import app.repository.BloodPressureFunTypeSource
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.DataType
import com.bp.tracker.model.PressureBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// The rows of the blood-pressure lists: records (values, time, level colour), the add row and the "more" row.
class PressureAdapter : BaseMultiItemQuickAdapter<PressureBean, BaseViewHolder>() {
    init {
        addItemType(DataType.Data.ordinal, R.layout.item_pressure_record)
        addItemType(DataType.ADD.ordinal, R.layout.item_history_add)
        addItemType(DataType.More.ordinal, R.layout.item_news_more)
    }

    override fun convert(holder: BaseViewHolder, item: PressureBean) {
        // A null record leaves the row untouched, which covers the add and more rows.
        val blood = item.blood ?: return
        // contract 120 and diastole 80 show as "120/80".
        holder.setText(R.id.tv_value, "${blood.contract}/${blood.diastole}")
        holder.setText(R.id.tv_time, DateUtils.formatDateTime(context, blood.addTimeStamp, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME))
        // The second item of the level pair is a colour resource, resolved for the current theme.
        holder.setBackgroundColor(R.id.view_level, ContextCompat.getColor(context, BloodPressureFunTypeSource.getLevelAndColor(blood).second))
    }
}
