package com.bp.tracker.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// The record's attribute rows (age, gender, time with its picker). Minimal copy with the two members the
// blood-glucose record screen calls; the pressure part writes the view.
class MeasureAttrView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun initView() {}

    fun bindTime(addTimeStamp: Long, timeCallback: (Long) -> Unit, modifyTimeCallback: () -> Unit) {}
}
