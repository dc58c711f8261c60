/*
 * Draws two arcs with one paint: a light grey full-length track, then a red arc on top whose sweep
 * follows progress clamped to 0..MAX. Setting progress redraws the view.
 */
package com.bp.tracker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

// A 270° arc filled in proportion to a value of MAX (the heart-rate card's latest rate, in bpm)
class ColorArcProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 12f
        strokeCap = Paint.Cap.ROUND
    }

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Inset by the stroke width so the round-capped stroke stays inside the view's bounds.
        val inset = paint.strokeWidth
        paint.color = Color.LTGRAY
        // Angles run clockwise from three o'clock, so starting at 135° and sweeping 270° leaves
        // the 90° gap at the bottom.
        canvas.drawArc(inset, inset, width - inset, height - inset, 135f, 270f, false, paint)
        paint.color = Color.RED
        // Progress 100 gives 270 × 100 / 200 = 135°. Values above 200 draw the full arc, and
        // negative values draw none.
        canvas.drawArc(inset, inset, width - inset, height - inset, 135f, 270f * progress.coerceIn(0, MAX) / MAX, false, paint)
    }

    companion object {
        const val MAX = 200
    }
}
