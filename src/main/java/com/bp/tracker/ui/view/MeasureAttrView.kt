/*
 * Inflates layout_measure_attr into itself and fills it through AgeBinder, GenderBinder and
 * MeasureDateBinder. initView shows the age and gender kept in AdFlags and wires up their
 * choosers: a NumberPicker from 1 to 120 for age, and a two-item list for gender. bindTime shows a
 * record's time and wires up a dialog of year, month, day, hour and minute pickers. The time the
 * user picks is rebuilt through a Calendar and passed on in milliseconds.
 */
package com.bp.tracker.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.LayoutMeasureAttrBinding
import com.bp.tracker.databinding.LayoutPickerHhmmBinding
import com.bp.tracker.databinding.LayoutPickerYmdBinding
import config.AdFlags
import java.util.Calendar

// The row of a record's attributes on the add screens: the user's age and gender, and the record's time, each
// changed through a picker.
class MeasureAttrView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = LayoutMeasureAttrBinding.inflate(LayoutInflater.from(context), this, true)

    fun initView() {
        AgeBinder(binding, this).invoke(AdFlags.age)
        GenderBinder(binding, this).invoke(AdFlags.gender)
        binding.tvAge.setOnClickListener {
            val picker = android.widget.NumberPicker(context).apply {
                maxValue = 120
                minValue = 1
                // The stored age is clamped into the picker's range: an age of 0 opens at 1, and
                // 150 opens at 120.
                value = AdFlags.age.toInt().coerceIn(1, 120)
            }
            // Only OK passes the chosen age on; Cancel changes nothing.
            AlertDialog.Builder(context).setView(picker)
                .setPositiveButton(android.R.string.ok) { _, _ -> AgeBinder(binding, this).invoke(picker.value.toLong()) }
                .setNegativeButton(android.R.string.cancel, null).show()
        }
        binding.tvGender.setOnClickListener { chooseGender() }
    }

    // The gender choice: the gender picked is kept and shown (GenderBinder), then onChosen runs
    fun chooseGender(onChosen: () -> Unit = {}) {
        val labels = arrayOf(context.getString(R.string.blood_pressure_Male), context.getString(R.string.blood_pressure_Female))
        // which is the tapped index, 0 for Male and 1 for Female, in the order of labels;
        // dismissing the dialog without a choice skips both the binder and onChosen.
        AlertDialog.Builder(context).setItems(labels) { _, which -> GenderBinder(binding, this).invoke(which); onChosen() }.show()
    }

    // Shows the time; a time picked goes to timeCallback, and modifyTimeCallback hears the picker was opened
    fun bindTime(addTimeStamp: Long, timeCallback: (Long) -> Unit, modifyTimeCallback: () -> Unit) {
        MeasureDateBinder({}, binding).invoke(addTimeStamp)
        binding.tvDate.setOnClickListener {
            modifyTimeCallback()
            // The picker always opens at the addTimeStamp given to bindTime, because the listener
            // captured that value, not any time picked later.
            showTimePicker(addTimeStamp, MeasureDateBinder(timeCallback, binding))
        }
    }

    private fun showTimePicker(time: Long, onPicked: (Long) -> Unit) {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        val ymd = LayoutPickerYmdBinding.inflate(LayoutInflater.from(context))
        val hhmm = LayoutPickerHhmmBinding.inflate(LayoutInflater.from(context))
        val fields = listOf(
            ymd.root.findViewById<android.widget.NumberPicker>(R.id.np_datetime_year)!! to Calendar.YEAR,
            ymd.root.findViewById<android.widget.NumberPicker>(R.id.np_datetime_month)!! to Calendar.MONTH,
            ymd.root.findViewById<android.widget.NumberPicker>(R.id.np_datetime_day)!! to Calendar.DAY_OF_MONTH,
            hhmm.root.findViewById<android.widget.NumberPicker>(R.id.np_datetime_hour)!! to Calendar.HOUR_OF_DAY,
            hhmm.root.findViewById<android.widget.NumberPicker>(R.id.np_datetime_minute)!! to Calendar.MINUTE
        )
        for ((picker, field) in fields) {
            // The year picker spans ten years back to the stored year, so for year Y it runs from
            // Y-10 to Y. The other fields use Calendar's general bounds: months 0 to 11, days 1 to
            // 31, hours 0 to 23 and minutes 0 to 59.
            picker.maxValue = if (field == Calendar.YEAR) calendar.get(field) else calendar.getMaximum(field)
            picker.minValue = if (field == Calendar.YEAR) calendar.get(field) - 10 else calendar.getMinimum(field)
            // Calendar months are 0-based, so the picker displays 1 to 12 while its value stays 0
            // to 11.
            if (field == Calendar.MONTH) picker.displayedValues = Array(12) { "${it + 1}" }
            picker.value = calendar.get(field)
        }
        val content = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(ymd.root)
            addView(hhmm.root)
        }
        AlertDialog.Builder(context).setView(content).setPositiveButton(android.R.string.ok) { _, _ ->
            calendar.set(fields[0].first.value, fields[1].first.value, 1, fields[3].first.value, fields[4].first.value, 0)
            // The picked day is then clamped to the real length of the chosen month: 31 in a
            // 30-day month becomes 30, and 30 in a non-leap February becomes 28.
            calendar.set(Calendar.DAY_OF_MONTH, fields[2].first.value.coerceAtMost(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
            calendar.set(Calendar.MILLISECOND, 0)
            onPicked(calendar.timeInMillis)
        }.setNegativeButton(android.R.string.cancel, null).show()
    }
}
