// Stands in for the maker's in-house widget library (com.project.baseres, not published): a bar chart, one bar per
// entry, scaled to a y axis from min to max drawn with grid lines; sample (placeholder) data is drawn greyed.
package com.project.baseres.charts.BarChart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class BarEntry(val value: Float)

class LBarChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var yMax = 1
    private var yMin = 0
    private var yCount = 1
    private var entries: List<BarEntry> = emptyList()
    private var placeholder = false
    private var progress = 1f
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 1f }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // The y axis runs from min to max, with count grid intervals
    fun setYAxis(max: Int, min: Int, count: Int) {
        yMax = max
        yMin = min
        yCount = count.coerceAtLeast(1)
        invalidate()
    }

    fun setData(data: List<BarEntry>, animate: Boolean) = show(data, false, animate)

    fun setPlaceholderData(data: List<BarEntry>, animate: Boolean) = show(data, true, animate)

    private fun show(data: List<BarEntry>, isPlaceholder: Boolean, animate: Boolean) {
        entries = data
        placeholder = isPlaceholder
        if (animate) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            }.start()
        } else {
            progress = 1f
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        for (i in 0..yCount) {
            val y = bottom - (bottom - top) * i / yCount
            canvas.drawLine(left, y, right, y, gridPaint)
        }
        if (entries.isEmpty()) return
        barPaint.color = if (placeholder) Color.LTGRAY else Color.rgb(0x4C, 0x8D, 0xFF)
        val range = (yMax - yMin).coerceAtLeast(1)
        val slot = (right - left) / entries.size
        entries.forEachIndexed { i, entry ->
            val h = ((entry.value - yMin) / range).coerceIn(0f, 1f) * (bottom - top) * progress
            val center = left + slot * (i + 0.5f)
            canvas.drawRect(center - slot * 0.3f, bottom - h, center + slot * 0.3f, bottom, barPaint)
        }
    }
}
