/*
 * setValues stores the series and picks the colour, and invalidate makes onDraw rebuild one path.
 * The smallest value sits at the bottom and the largest at the top, with points spaced evenly from
 * the left edge to the right edge.
 */
package com.bp.tracker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

// A line through a series of values, left to right, spread over the view's height; sample values are drawn grey
class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    private var values: List<Int> = emptyList()

    fun setValues(values: List<Int>, sample: Boolean) {
        this.values = values
        paint.color = if (sample) Color.LTGRAY else Color.RED
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A line needs two points, so an empty or single-value series draws nothing.
        if (values.size < 2) return
        val min = values.min()
        // Kept at least 1 so a flat series does not divide by zero. Every point then lands on the
        // bottom edge.
        val span = (values.max() - min).coerceAtLeast(1).toFloat()
        val step = width / (values.size - 1f)
        val path = Path()
        values.forEachIndexed { i, v ->
            val y = height - (v - min) / span * height
            if (i == 0) path.moveTo(0f, y) else path.lineTo(i * step, y)
        }
        canvas.drawPath(path, paint)
    }
}
