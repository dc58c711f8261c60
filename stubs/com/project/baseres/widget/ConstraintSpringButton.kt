// Stands in for the maker's in-house widget library (com.project.baseres, not published): a ConstraintLayout that
// acts as a button, shrinking a little while pressed and springing back on release.
package com.project.baseres.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintSpringButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        val scale = if (pressed) 0.95f else 1f
        animate().scaleX(scale).scaleY(scale).setDuration(150).start()
    }
}
