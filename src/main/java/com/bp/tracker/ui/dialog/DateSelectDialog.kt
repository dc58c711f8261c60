/*
 * Shows one of two wheel groups and hides the other: hour and minute, or year, month and day. A
 * single Long goes to the listener when confirm is tapped. In time mode the value is split into
 * hour and minute and joined again on confirm. In day mode the wheels start from a Calendar, and
 * the picked date is clamped to the first allowed day and turned into its day start through
 * TimeFormatter.
 */
package com.bp.tracker.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.DialogDateSelectBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import time.TimeFormatter
import java.util.Calendar

// A bottom sheet to pick a time or a day. For a reminder (NOTICE_TIME) the time is minutes after midnight. With
// pickDay it picks a day (over the given number of years from the first one), handed over as its midnight; a START
// range begins at minTime. Confirm hands the one picked to the listener
class DateSelectDialog(
    private val time: Long,
    private val type: DateRangeType,
    private val listener: (Long) -> Unit,
    private val pickDay: Boolean = false,
    private val minTime: Long? = null,
    private val years: Int = 10
) : BaseVbBottomSheetDialogFragment<DialogDateSelectBinding>() {

    enum class DateRangeType { NOTICE_TIME, START, DEFAULT }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The group not in use is hidden; the id must exist in the inflated layout, or the !!
        // throws a NullPointerException.
        view.findViewById<View>(if (pickDay) R.id.layout_hhmm else R.id.layout_ymd)!!.visibility = View.GONE
        if (pickDay) return showDays(view)
        binding.npDatetimeHour.minValue = 0
        binding.npDatetimeHour.maxValue = 23
        // Here time is minutes after midnight, so 510 splits into hour 510 / 60 = 8 and minute 510
        // % 60 = 30.
        binding.npDatetimeHour.value = (time / 60).toInt()
        binding.npDatetimeMinute.minValue = 0
        binding.npDatetimeMinute.maxValue = 59
        binding.npDatetimeMinute.value = (time % 60).toInt()
        binding.tvConfirm.setOnClickListener {
            // This joins the wheels again, so hour 8 and minute 30 give 8 * 60 + 30 = 510.
            listener(binding.npDatetimeHour.value * 60L + binding.npDatetimeMinute.value)
            dismissAllowingStateLoss()
        }
    }

    private fun showDays(view: View) {
        // For START the lower bound is minTime, or time when minTime is null; every other type
        // uses time itself as the bound.
        val first = if (type == DateRangeType.START) minTime ?: time else time
        // The wheels never open on a day before the bound.
        val shownTime = maxOf(time, first)
        val shown = Calendar.getInstance().apply { timeInMillis = shownTime }
        val firstYear = Calendar.getInstance().apply { timeInMillis = first }.get(Calendar.YEAR)
        val wheels = listOf(R.id.np_datetime_year, R.id.np_datetime_month, R.id.np_datetime_day)
            .map { view.findViewById<NumberPicker>(it)!! }
        // The day wheel always spans 1..31 whatever the month, and confirm trims it; a first year
        // Y with years 10 gives the year range Y..Y+10, eleven values.
        val ranges = listOf(firstYear..firstYear + years, 1..12, 1..31)
        // Calendar months count from 0, hence the +1 to fit the 1..12 wheel.
        val values = listOf(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1, shown.get(Calendar.DAY_OF_MONTH))
        wheels.forEachIndexed { i, wheel ->
            wheel.minValue = ranges[i].first
            wheel.maxValue = ranges[i].last
            wheel.value = values[i]
        }
        binding.tvConfirm.setOnClickListener {
            // The day is set to 1 first so getActualMaximum sees the picked month; then day 31
            // becomes 30 in a 30-day month and 28 in a 28-day February, so the Calendar never
            // rolls into the next month.
            val day = Calendar.getInstance().apply {
                set(wheels[0].value, wheels[1].value - 1, 1)
                set(Calendar.DAY_OF_MONTH, minOf(wheels[2].value, getActualMaximum(Calendar.DAY_OF_MONTH)))
            }
            // This is clamped to the bound again, because within the first year the wheels can
            // still reach a day before it; taking the day start drops the hour and minute that
            // getInstance left on the Calendar.
            listener(TimeFormatter.getDayStartTime(maxOf(day.timeInMillis, first)))
            dismissAllowingStateLoss()
        }
    }
}
