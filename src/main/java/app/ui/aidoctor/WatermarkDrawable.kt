/*
 * Drawable that tiles the given text lines as a rotated watermark across its bounds in a fixed
 * resource colour. Each draw converts an 11 sp size to pixels, rotates the canvas by -20 degrees
 * and stamps the whole list at every grid cell. Rows step by a tenth of the height plus 80 px, and
 * columns by twice the first line's width.
 */
package app.ui.aidoctor

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.frame.mvvm.base.Ktx

class WatermarkDrawable(
    private val context: Context,
    private val texts: List<String>,
) : Drawable() {

    /**
     * In sp; converted to pixels with scaledDensity on every draw.
     */
    private val textSize = 11
    /**
     * Degrees passed to Canvas.rotate, turning about the canvas origin.
     */
    private val angle = -20
    private val paint = Paint()

    /**
     * The colour is read through the application context, not the context given to the
     * constructor.
     */
    init {
        paint.color = ContextCompat.getColor(
            Ktx.app.applicationContext,
            R.color.color_ai_doctor_common_water_bg
        )
        paint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        val canvasWidth = bounds.right.toFloat()
        val canvasHeight = bounds.bottom.toFloat()
        val density = context.resources.displayMetrics.scaledDensity
        // Rounds to whole pixels: at scaledDensity 2.0, 11 * 2 + 0.5 = 22.5 truncates to 22.
        paint.textSize = (textSize * density + 0.5f).toInt().toFloat()
        // save and restore bracket the rotation so later drawing on this canvas is not rotated.
        canvas.save()
        canvas.rotate(angle.toFloat())

        // texts must be non-empty; only the first line's width sets the column step and the
        // odd-row shift.
        val firstText = texts[0]
        val textWidth = paint.measureText(firstText)
        val lineSpacing = 50
        val rowGap = 80
        // With bottom 1000, rowSpacing is 100 and rows fall at y = 100, 280, 460, 640, 820, 1000,
        // since each step adds 100 + 80 and 1000 still passes the <= test.
        val rowSpacing = canvasHeight.toInt() / 10

        var y = rowSpacing
        var rowIndex = 0
        while (y <= canvasHeight) {
            // odd rows are shifted by one text width
            var x = -canvasWidth + textWidth * (rowIndex % 2)
            // Starting at -canvasWidth puts tiles left of the bounds, so the rotated grid still
            // reaches the left edge.
            while (x < canvasWidth) {
                var offsetY = y
                for (t in texts) {
                    canvas.drawText(t, x, offsetY.toFloat(), paint)
                    offsetY += lineSpacing
                }
                // A step of two text widths leaves a one-width gap that the next row's shift
                // fills, giving a checkerboard.
                x += textWidth * 2
            }
            rowIndex++
            y += rowSpacing + rowGap
        }
        canvas.restore()
    }

    override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    override fun getOpacity(): Int = 0
}
