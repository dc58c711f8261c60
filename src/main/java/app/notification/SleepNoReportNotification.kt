/*
 * Builds a notification with no extras and no target activity whose layouts all show the drawable
 * ic_get_up as a cropped, rounded background in iv_bg. Each layout hook passes bindBackgroundImage
 * a pixel width (screen width minus a dp margin), a pixel height and a corner radius in dp.
 * bindBackgroundImage decodes the resource and scales it to cover the target box. It then crops
 * from the top centre and masks the crop with a rounded-rectangle path before binding it. If
 * decoding fails or any step throws, iv_bg is left as the layout defines it.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import display.DisplayUtils
import notification.NotificationBase
import kotlin.math.max

class SleepNoReportNotification(val context: Context) :
    NotificationBase(context) {
    override fun createExtras(): Bundle = Bundle()

    override fun getTargetActivity(): Class<out Activity>? = null

    override fun createLayout64(): RemoteViews = RemoteViews(
        context.packageName, R.layout.notify_sleep_no_report_64
    ).apply {
        bindBackgroundImage(
            this,
            DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 16),
            DisplayUtils.dp2px(context, 64),
            10
        )
    }

    override fun createNormalView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_sleep_no_report_normal).apply {
            bindBackgroundImage(
                this,
                DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 16),
                DisplayUtils.dp2px(context, 128),
                16
            )
        }
    }

    override fun createLayoutHead(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_sleep_no_report_head).apply {
            bindBackgroundImage(
                this,
                DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 60),
                DisplayUtils.dp2px(context, 48),
                10
            )
        }
    }

    override fun createNormalView31(): RemoteViews {
        return RemoteViews(
            context.packageName,
            R.layout.notify_sleep_no_report_normal_31
        ).apply {
            bindBackgroundImage(
                this,
                DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 60),
                DisplayUtils.dp2px(context, 128),
                16
            )
        }
    }

    /**
     * corner is in dp and is converted to px. All eight cornerRadii entries (an x and a y radius
     * per corner) are equal, so every corner gets the same circular rounding.
     */
    fun bindBackgroundImage(rv: RemoteViews, finalW: Int, finalH: Int, corner: Int) {
        BitmapFactory.decodeResource(
            context.resources, R.drawable.ic_get_up
        )?.let { src ->
            val radiusPx = DisplayUtils.dp2px(context, corner)
            val cornerRadii = floatArrayOf(
                radiusPx.toFloat(),
                radiusPx.toFloat(),
                radiusPx.toFloat(),
                radiusPx.toFloat(),
                radiusPx.toFloat(),
                radiusPx.toFloat(),
                radiusPx.toFloat(),
                radiusPx.toFloat()
            )
            val result = try {
                var finalWidth = finalW
                var finalHeight = finalH
                // For a landscape source narrower than the requested box, the box shrinks to the
                // source width while keeping the requested aspect ratio. For example, with finalW
                // 1000, finalH 200 and a source of 800×400, the width becomes 800, the ratio is 5
                // and the height becomes 160.
                if (finalW > src.width && src.width > src.height) {
                    finalWidth = src.width
                    val aspectRatio = finalW.toFloat() / finalH.toFloat()
                    finalHeight = (finalWidth / aspectRatio).toInt()
                }
                // This is the portrait counterpart: the box height is capped at the source height
                // and the width is recomputed from the requested ratio.
                if (finalH > src.height && src.width < src.height) {
                    finalHeight = src.height
                    val aspectRatio = finalW.toFloat() / finalH.toFloat()
                    finalWidth = (finalHeight * aspectRatio).toInt()
                }
                // Taking the larger ratio makes the scaled image cover the box in both dimensions.
                // In the example above, the scale is max(800/800, 160/400) = 1, so the scaled
                // image stays 800×400.
                val scale = max(
                    finalWidth.toFloat() / src.width.toFloat(),
                    finalHeight.toFloat() / src.height.toFloat()
                )
                val scaled = Bitmap.createScaledBitmap(
                    src,
                    (src.width * scale).toInt(),
                    (src.height * scale).toInt(), true
                )
                // Centered horizontally, anchored at the top
                val startX = max((scaled.width - finalWidth) / 2, 0)
                val startY = max(0, 0)
                // minOf keeps the crop rectangle inside the scaled bitmap's bounds. In the
                // example, startX is (800−800)/2 = 0 and the crop is 800×160 taken from the top.
                val cropped = Bitmap.createBitmap(
                    scaled,
                    startX,
                    startY,
                    minOf(finalWidth, scaled.width - startX),
                    minOf(finalHeight, scaled.height - startY)
                )
                // scaled is recycled only when it is a separate object from src, because
                // createScaledBitmap can hand back the source itself.
                if (scaled != src) scaled.recycle()

                // 画圆角
                val output = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
                // If the crop comes out smaller than the output, the CLAMP tile mode stretches its
                // edge pixels to fill the remainder.
                val canvas = Canvas(output)
                val paint = Paint().apply {
                    isAntiAlias = true
                    isDither = true
                    shader = BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                }
                val path = Path()
                // Pixels outside this path are never drawn, so they keep the fresh ARGB_8888
                // bitmap's transparent value, which produces the rounded corners.
                path.addRoundRect(
                    RectF(0f, 0f, finalWidth.toFloat(), finalHeight.toFloat()),
                    cornerRadii, Path.Direction.CW
                )
                canvas.drawPath(path, paint)
                output
            } catch (e: Exception) {
                null
            }
            result?.let {
                rv.setImageViewBitmap(R.id.iv_bg, it)
            }
        }
    }
}
