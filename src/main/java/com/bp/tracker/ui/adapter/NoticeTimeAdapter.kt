/*
 * Binds reminder time rows and reports their changes to onItemChangeListener by position. Each
 * time is a count of minutes, shown as hh:mm by formatMins. A tap on the time goes to
 * NoticeTimeClickListener, and the switch reports through onSwitchChanged.
 */
package com.bp.tracker.ui.adapter

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.ui.image.NoticeTimeClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.NoticeTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// Reminder time rows: the time (a tap opens the time picker) and its on/off switch
class NoticeTimeAdapter : BaseQuickAdapter<NoticeTime, BaseViewHolder>(R.layout.item_notice_time) {
    var onItemChangeListener: OnItemChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: NoticeTime) {
        holder.setText(R.id.tv_time, formatMins(item.time))
        val switch = holder.getView<SwitchCompat>(R.id.sw_notice)
        // Removing the old listener first keeps a recycled holder from reporting a change when
        // isChecked is set for its new item.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = item.switch
        // The position is read when the switch flips, so it stays right after rows move.
        switch.setOnCheckedChangeListener { _, on -> onItemChangeListener?.onSwitchChanged(holder.bindingAdapterPosition, on) }
        // Unlike the switch, this listener gets the position as it was at bind time.
        val click = NoticeTimeClickListener(item, this, holder, holder.bindingAdapterPosition)
        holder.getView<View>(R.id.tv_time).setOnClickListener { click(it) }
    }

    interface OnItemChangeListener {
        fun onTimeChanged(pos: Int, mins: Long)
        fun onSwitchChanged(pos: Int, on: Boolean)
    }

    companion object {
        /**
         * 545 minutes gives "09:05", and 0 gives "00:00".
         */
        fun formatMins(mins: Long) = String.format("%02d:%02d", mins / 60, mins % 60)
    }
}
