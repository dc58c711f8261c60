package com.bp.tracker.ui.adapter

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.NoticeTime
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// A time picked for a reminder row: the row shows it and the adapter's listener hears of it
class NoticeTimeSelectListener(
    private val time: NoticeTime,
    private val holder: BaseViewHolder,
    private val adapter: NoticeTimeAdapter,
    private val position: Int
) : (Long) -> Unit {
    override fun invoke(mins: Long) {
        holder.setText(R.id.tv_time, NoticeTimeAdapter.formatMins(mins))
        adapter.onItemChangeListener?.onTimeChanged(position, mins)
    }
}
