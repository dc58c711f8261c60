/*
 * Builds the heart-rate notification views from a measurement count and the time of the last
 * measurement. Each of the four layout builders inflates its own layout, runs bindViews and then
 * sets the add-button label. When count is positive, the value is shown in color t1 next to a
 * heart icon tinted from a decoded color string. Otherwise the icon is tinted t4, and the date
 * line invites a first measurement. createExtras passes count and timestamp under the companion
 * keys to HeartRatePushActivity.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.notification.item.HeartRatePushActivity
import strings.StringDecoder
import notification.NotificationBase
import util.BitmapUtils
import time.TimeFormatter

/**
 * 心率通知栏
 *
 */
class HeartRateNotification(
    val context: Context,
    val count: Int,
    val timestamp: Long,
) : NotificationBase(context) {

    companion object {
        @JvmField
        val KEY_COUNT = StringDecoder.decode("", "")
        @JvmField
        val KEY_TIME = StringDecoder.decode("", "")
    }

    override fun createLayout64(): RemoteViews {
        val contentView = RemoteViews(context.packageName, R.layout.notify_heart_rate_64)

        bindViews(contentView, true)

        contentView.setTextViewText(R.id.tv_add, context.getString(R.string.blood_pressure_Add))

        return contentView
    }

    /**
     * Binds the same data as createNormalView into a separate layout.
     */
    override fun createNormalView31(): RemoteViews {
        val contentView = RemoteViews(context.packageName, R.layout.notify_heart_rate_normal_sdk_31)

        bindViews(contentView, true)

        contentView.setTextViewText(R.id.tv_add_now, context.getString(R.string.blood_pressure_AddNow))

        return contentView
    }

    /**
     * Passes false, so the head layout never has its date text or date color set.
     */
    override fun createLayoutHead(): RemoteViews {
        val contentView = RemoteViews(context.packageName, R.layout.notify_heart_rate_head)

        bindViews(contentView, false)

        contentView.setTextViewText(R.id.tv_add, context.getString(R.string.blood_pressure_Add))

        return contentView
    }

    override fun createNormalView(): RemoteViews {
        val contentView = RemoteViews(context.packageName, R.layout.notify_heart_rate_normal)

        bindViews(contentView, true)

        contentView.setTextViewText(R.id.tv_add_now, context.getString(R.string.blood_pressure_AddNow))

        return contentView
    }

    override fun getTargetActivity(): Class<out Activity> {
        return HeartRatePushActivity::class.java
    }

    override fun createExtras(): Bundle {
        val extras = Bundle()
        extras.putInt(KEY_COUNT, count)
        extras.putLong(KEY_TIME, timestamp)
        return extras
    }

    /**
     * isIncludeDate decides whether tv_time_date is written and colored; only the head builder
     * passes false.
     */
    fun bindViews(contentView: RemoteViews, isIncludeDate: Boolean) {
        // A zero or negative count is treated as no measurement yet, so no value text is set.
        if (count > 0) {
            contentView.setTextViewText(R.id.tv_value, count.toString())

            contentView.setTextColor(R.id.tv_value, ContextCompat.getColor(context,  R.color.t1))
            val heartRateUnitDrawable = ContextCompat.getDrawable(context, R.drawable.svg_red_heart)
            if (heartRateUnitDrawable != null) {
                // mutate() gives this drawable its own state, so the tint does not leak into other
                // drawables loaded from the same resource.
                val heartRateSelectedDrawable = heartRateUnitDrawable.mutate()
                if (heartRateSelectedDrawable != null) {
                    DrawableCompat.setTint(heartRateSelectedDrawable, Color.parseColor(StringDecoder.decode("", "")))
                    // RemoteViews cannot take the tinted drawable directly, so it is rendered to a
                    // bitmap first.
                    contentView.setImageViewBitmap(R.id.iv_heart_rate_unit_icon, BitmapUtils.drawableToBitmap(heartRateSelectedDrawable))
                }
            }
            if (isIncludeDate) {
                contentView.setTextColor(R.id.tv_time_date, ContextCompat.getColor(context, R.color.t1))
            }
        } else {
            val heartRateUnitDrawable = ContextCompat.getDrawable(context, R.drawable.svg_red_heart)
            if (heartRateUnitDrawable != null) {
                val heartRateSelectedDrawable = heartRateUnitDrawable.mutate()
                if (heartRateSelectedDrawable != null) {
                    DrawableCompat.setTint(heartRateSelectedDrawable, ContextCompat.getColor(context, R.color.t4))
                    contentView.setImageViewBitmap(R.id.iv_heart_rate_unit_icon, BitmapUtils.drawableToBitmap(heartRateSelectedDrawable))
                }
            }
        }

        if (isIncludeDate) {
            // Example: a timestamp 90 minutes old gives 5,400,000 ms elapsed, which TimeFormatter
            // formats with the localized days word before it is placed into the last-measure-time
            // string.
            val dateText: String = if (count <= 0) {
                context.getString(R.string.blood_pressure_FirstMessure)
            } else {
                context.getString(R.string.blood_pressure_LastMeasureTime,
                    TimeFormatter.formatElapsedTime(System.currentTimeMillis() - timestamp,
                        context.getString(R.string.blood_pressure_Days)))
            }
            contentView.setTextViewText(R.id.tv_time_date, dateText)
        }
    }
}
