/*
 * Stacks two RecyclerViews vertically: a horizontal one of day labels on dayAdapter, and a
 * vertical one of times on timeAdapter. setDays fills both, showing the times of the day at
 * dayAdapter.selectedPosition. DayAdapter marks that row as selected so its pressed or selected
 * state can show it. The day click listener is built from the day adapter and this card.
 */
package com.bp.tracker.ui.widget

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.health.platform.client.impl.j_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bp.tracker.db.entity.MedicationTimeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// The home screen's medication reminder card: a row of days; the chosen day's reminder times below
class MedicationReminderCard(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * times may hold nulls. TimeAdapter binds a null entry as a row with no text.
     */
    class Day(val label: String, val times: List<MedicationTimeEntity?>)

    class DayAdapter : BaseQuickAdapter<Day, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        var selectedPosition = 0
        val items: List<Day> get() = data

        override fun convert(holder: BaseViewHolder, item: Day) {
            holder.setText(android.R.id.text1, item.label)
            // Set only when a row is bound, so after selectedPosition changes the rows must be
            // rebound for the mark to move.
            holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        }
    }

    class TimeAdapter : BaseQuickAdapter<MedicationTimeEntity?, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: MedicationTimeEntity?) {
            // Formats the entry's time as 24-hour hours and minutes, for example 08:05.
            holder.setText(android.R.id.text1, item?.let { DateFormat.format("HH:mm", it.time) })
        }
    }

    val dayAdapter = DayAdapter()
    val timeAdapter = TimeAdapter()

    init {
        orientation = VERTICAL
        addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, HORIZONTAL, false); adapter = dayAdapter })
        addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = timeAdapter })
        dayAdapter.setOnItemClickListener(j_2(dayAdapter, this, 0))
    }

    fun setDays(days: List<Day>) {
        dayAdapter.setList(days)
        // selectedPosition is not reset here. getOrNull makes an index past the end of a shorter
        // new list clear the times instead of throwing.
        timeAdapter.setList(days.getOrNull(dayAdapter.selectedPosition)?.times)
    }
}
