package com.bp.tracker.ui.widget

import android.content.Context
import android.util.AttributeSet

// The value wheels of the add screens; a new value goes to the listener set for it.
class NumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.NumberPicker(context, attrs) {

    fun interface OnValueSelectedListener {
        fun onContractSelected(value: Int)
    }

    fun interface OnValueChangeListener {
        fun onDiastoleChanged(value: Int)
    }

    var valueSelectedListener: OnValueSelectedListener? = null
    var valueChangeListener: OnValueChangeListener? = null

    init {
        setOnValueChangedListener { _, _, new ->
            valueSelectedListener?.onContractSelected(new)
            valueChangeListener?.onDiastoleChanged(new)
        }
    }
}
