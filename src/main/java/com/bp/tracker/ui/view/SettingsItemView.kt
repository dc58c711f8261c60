package com.bp.tracker.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

// A row of the Me tab's settings list; without a title of its own it shows its view id's name
class SettingsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        if (text.isNullOrEmpty() && id != NO_ID) text = resources.getResourceEntryName(id)
        setPadding(32, 24, 32, 24)
    }
}
