// Stands in for the number wheel of loper7's DateTimePicker (com.github.loper7:DateTimePicker, served by no registry
// here): the platform's NumberPicker, which the picker layouts (layout_picker_ymd, layout_picker_hhmm) hold.
package com.loper7.date_time_picker.number_picker

import android.content.Context
import android.util.AttributeSet

class NumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.NumberPicker(context, attrs)
