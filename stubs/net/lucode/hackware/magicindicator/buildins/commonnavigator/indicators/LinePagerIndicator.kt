// Stand-in for MagicIndicator's line indicator: a bar (rounded by its radius) under the selected tab, the tab's
// width (mode 0) or a set width (mode 2).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    private var mode = 0
    private var lineHeight = 0
    private var lineWidth = 0
    private var roundRadius = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var position = 0
    private var count = 1

    fun setMode(mode: Int) { this.mode = mode }

    fun setLineHeight(height: Int) { lineHeight = height }

    fun setLineWidth(width: Int) { lineWidth = width }

    fun setRoundRadius(radius: Int) { roundRadius = radius }

    fun setColors(vararg colors: Int) { paint.color = colors.first() }

    override fun onPageSelected(position: Int, count: Int) {
        this.position = position
        this.count = maxOf(count, 1)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val tab = width.toFloat() / count
        // Mode 1, which in the library fits the line to the title's content, spans the whole tab
        // here as mode 0 does.
        val w = if (mode == 2) lineWidth.toFloat() else tab
        val left = tab * position + (tab - w) / 2
        val top = (height - lineHeight).toFloat()
        canvas.drawRoundRect(RectF(left, top, left + w, height.toFloat()), roundRadius.toFloat(), roundRadius.toFloat(), paint)
    }
}
