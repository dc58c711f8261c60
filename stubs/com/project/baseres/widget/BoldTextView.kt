// Stands in for the maker's in-house widget library (com.project.baseres, not published): a text view in bold.
package com.project.baseres.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        paint.isFakeBoldText = true
    }
}
