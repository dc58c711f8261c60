/*
 * Builds a science-article push notification from an ArticlesEntity that opens
 * SciencePushActivity. The entity is serialized to JSON into the extras under a key from
 * StringDecoder.decode. Each layout hook passes bindContent a corner radius and a target size in
 * pixels. bindContent writes the title and image, then paints the iv_bg background with the
 * article's bgColor. When the radius is zero it sets the colour as a plain int property; otherwise
 * it draws a rounded rectangle bitmap.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import display.DisplayUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.ArticlesEntity
import com.bp.tracker.notification.item.SciencePushActivity
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import strings.StringDecoder
import notification.NotificationBase
import json.JsonSerializer

class SciencePushNotification(
    val context: Context,
    val article: ArticlesEntity
) : NotificationBase(context) {

    override fun createExtras(): Bundle = Bundle().apply {
        putString(StringDecoder.decode("", ""), JsonSerializer.instance().toJson(article))
    }

    override fun getTargetActivity(): Class<out Activity>? = SciencePushActivity::class.java

    override fun createLayout64(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_science_64).apply {
            bindContent(this, 0, 0, 0)
        }
    }

    override fun createNormalView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_science_normal).apply {
            bindContent(
                this,
                DisplayUtils.dp2px(context, 14),
                DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 50),
                DisplayUtils.dp2px(context, 175)
            )
        }
    }

    override fun createLayoutHead(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_science_head).apply {
            bindContent(
                this,
                DisplayUtils.dp2px(context, 7),
                DisplayUtils.dp2px(context, 80),
                DisplayUtils.dp2px(context, 48)
            )
        }
    }

    override fun createNormalView31(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_science_normal_31).apply {
            bindContent(
                this,
                DisplayUtils.dp2px(context, 14),
                DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 50),
                DisplayUtils.dp2px(context, 175)
            )
        }
    }

    /**
     * createLayout64 passes radius 0, so only that layout takes the setInt branch and its width
     * and height are not read. Every other hook passes a positive dp radius together with a
     * positive size.
     */
    fun bindContent(rv: RemoteViews, radius: Int, width: Int, height: Int) {
        rv.setTextViewText(R.id.tv_title, article.title)
        val bmp: Bitmap? = article.imageBmp?.get()
        if (bmp != null && !bmp.isRecycled) {
            rv.setImageViewBitmap(R.id.iv_image, bmp)
        }
        if (radius == 0) {
            // The property name comes from StringDecoder.decode. Color.parseColor throws
            // IllegalArgumentException if bgColor is not a parseable colour string, and that
            // exception propagates out of the layout hook.
            rv.setInt(R.id.iv_bg, StringDecoder.decode("", ""), Color.parseColor(article.bgColor))
        } else {
            // The background is built as a MaterialShapeDrawable with all four corners rounded to
            // the radius in px and tinted with bgColor, then rendered to a width×height bitmap.
            // For the normal views that is screen width minus 50dp by 175dp, with 14dp corners.
            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(RoundedCornerTreatment())
                .setAllCornerSizes(radius.toFloat())
                .build()
            MaterialShapeDrawable(shapeAppearanceModel).apply {
                setTint(Color.parseColor(article.bgColor))
            }.toBitmap(width, height).let {
                rv.setImageViewBitmap(R.id.iv_bg, it)
            }
        }
    }

}
