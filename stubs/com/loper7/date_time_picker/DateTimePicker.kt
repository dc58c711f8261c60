// Stands in for loper7's DateTimePicker (com.github.loper7:DateTimePicker, served by no registry here) showing hours
// and minutes: the two wheels of layout_picker_hhmm, set to now or to the default time given; millisecond is today at
// the time they show.
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.loper7.date_time_picker.number_picker.NumberPicker
import java.util.Calendar

class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val hour: NumberPicker
    private val minute: NumberPicker

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_picker_hhmm, this, true)
        val now = Calendar.getInstance()
        hour = findViewById<NumberPicker>(R.id.np_datetime_hour)!!.apply {
            minValue = 0; maxValue = 23; value = now.get(Calendar.HOUR_OF_DAY)
        }
        minute = findViewById<NumberPicker>(R.id.np_datetime_minute)!!.apply {
            minValue = 0; maxValue = 59; value = now.get(Calendar.MINUTE)
        }
    }

    fun setDefaultMillisecond(millis: Long) {
        val time = Calendar.getInstance().apply { timeInMillis = millis }
        hour.value = time.get(Calendar.HOUR_OF_DAY)
        minute.value = time.get(Calendar.MINUTE)
    }

    val millisecond: Long
        get() = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour.value)
            set(Calendar.MINUTE, minute.value)
        }.timeInMillis
}
