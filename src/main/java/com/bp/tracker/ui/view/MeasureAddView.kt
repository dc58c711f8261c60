package com.bp.tracker.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// The menu of new measurements that opens above the main screen's add button.
class MeasureAddView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun collapse() {
        visibility = GONE
    }
}
