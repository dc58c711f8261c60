/*
 * Builds the reminder notification views for one measurement kind, chosen by measureType: blood
 * sugar, blood pressure, or heart rate for every other FunType. Each of the four NotificationBase
 * layout overrides inflates its own layout and passes it to bindContent, which sets the title, the
 * icon and the formatted timeMillis. Only the normal and Android 12 style views also get the
 * tv_later button, which bindLaterButton wires to LiveServiceNormal. No state is shared beyond the
 * constructor values, so the overrides can run in any order.
 */
package app.notification

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.repository.FunType
import strings.StringDecoder
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.notification.item.BloodGlucosePushActivity
import com.bp.tracker.notification.item.HeartRatePushActivity
import com.bp.tracker.notification.item.PressurePushActivity
import com.bp.tracker.service.LiveServiceNormal
import notification.NotificationBase
import time.TimeFormatter

class MeasureNotification(val context: Context, val timeMillis: Long, val measureType: FunType) : NotificationBase(context) {
    companion object
    {
        init
        {
            // 类加载时预先调用一次解码器
            StringDecoder.decode("", "")
        }
    }
    /**
     * 展开状态的后一个不再提醒是否隐藏
     */
    val laterHidden=false

    // A tap opens the kind's push page
    override fun getTargetActivity(): Class<out Activity>? = when (measureType) {
        FunType.BLOOD_SUGAR -> BloodGlucosePushActivity::class.java
        FunType.BLOOD_PRESSURE -> PressurePushActivity::class.java
        else -> HeartRatePushActivity::class.java
    }

    override fun createLayout64(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_measure_64)
        bindContent(views)
        return views
    }

    /**
     * Measurement reminders attach no extras; a new empty Bundle is returned on each call.
     */
    override fun createExtras(): Bundle = Bundle()

    override fun createNormalView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_measure_normal)
        bindContent(views)
        views.setViewVisibility(R.id.tv_later,if(laterHidden) View.GONE else View.VISIBLE)
        bindLaterButton(views)
        return views
    }

    override fun createLayoutHead(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_measure_head)
        bindContent(views)
        return views
    }

    override fun createNormalView31(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_measure_normal_31)
        bindContent(views)
        views.setViewVisibility(R.id.tv_later,if(laterHidden) View.GONE else View.VISIBLE)
        bindLaterButton(views)
        return views
    }

    fun bindLaterButton(views:RemoteViews)
    {
        // Request code 10000 differs from the 10001 used by MedicationNotification. Both target
        // LiveServiceNormal, and intents that differ only in extras match, so a shared code with
        // FLAG_UPDATE_CURRENT would let one mode overwrite the other. FLAG_IMMUTABLE is required
        // from Android 12 on.
        val pendingIntent = PendingIntent.getService(context, 10000, Intent(context, LiveServiceNormal::class.java).apply {
            putExtra(StringDecoder.decode("", ""), LiveServiceNormal.Companion.ServiceMode.measure)
        }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.tv_later,pendingIntent)
    }

    fun bindContent(views: RemoteViews)
    {
        // 血糖、血压，其余为心率
        when(measureType)
        {
            FunType.BLOOD_SUGAR->{
                // Blood sugar and blood pressure fill the same blood_pressure_Measure format
                // string with their own kind name, while heart rate uses its own fixed string
                // instead.
                views.setTextViewText(R.id.tv_type_name,context.getString(R.string.blood_pressure_Measure
                        ,context.getString(R.string.blood_pressure_bloodsugar)))
                views.setImageViewResource(R.id.iv_icon,R.drawable.common10_1)
            }
            FunType.BLOOD_PRESSURE->{
                views.setTextViewText(R.id.tv_type_name,context.getString(R.string.blood_pressure_Measure
                        ,context.getString(R.string.blood_pressure_bloodpressure)))
                views.setImageViewResource(R.id.iv_icon,R.drawable.svg_measure_blood_pressure)
            }
            else->{
                views.setTextViewText(R.id.tv_type_name,context.getString(R.string.blood_pressure_HeartMeasure))
                views.setImageViewResource(R.id.iv_icon,R.drawable.svg_heartrate)
            }
        }

        // The time line formats timeMillis with the shared TimeFormatter.formatter, using a
        // pattern taken from StringDecoder.
        views.setTextViewText(R.id.tv_time,TimeFormatter.formatter.format(timeMillis, StringDecoder.decode("", "")))
    }
}
