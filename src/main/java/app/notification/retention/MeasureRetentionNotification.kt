/*
 * Builds a measurement reminder whose title and icon depend on the FunType passed in. Each of the
 * four view builders inflates its own layout for this app's package and then runs bindContent on
 * it, so every variant shows the same title and icon. Extras are an empty Bundle, and no target
 * activity class is given.
 */
package app.notification.retention

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import app.repository.FunType
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import notification.NotificationBase

class MeasureRetentionNotification(
    val context: Context,
    val type: FunType,
) : NotificationBase(context) {

    override fun getTargetActivity(): Class<out Activity>? = null

    override fun createExtras() = Bundle()

    override fun createNormalView(): RemoteViews {

        // also returns this same RemoteViews once bindContent has filled it, so the caller gets
        // the bound view rather than a bare layout.
        return RemoteViews(context.packageName, R.layout.notify_measure_retention_normal)
            .also { bindContent(it) }
    }

    override fun createLayout64(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_measure_retention_64)
            .also { bindContent(it) }
    }

    override fun createLayoutHead(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_measure_retention_head)
            .also { bindContent(it) }
    }

    //android12
    override fun createNormalView31(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_measure_retention_normal_31)
            .also { bindContent(it) }
    }

    /**
     * Sets tv_type_name to the blood_pressure_Measurement2 format, filled with the name string for
     * the type, and sets iv_icon to a matching drawable. For example, BLOOD_SUGAR fills the format
     * with blood_pressure_bloodsugar and shows the common10_1 icon.
     */
    fun bindContent(content: RemoteViews) {
        when (type) {
            FunType.BLOOD_PRESSURE -> {

                content.setTextViewText(
                    R.id.tv_type_name,
                    context.getString(
                        R.string.blood_pressure_Measurement2,
                        context.getString(R.string.blood_pressure_bloodpressure)
                    )
                )
                content.setImageViewResource(R.id.iv_icon, R.drawable.svg_measure_blood_pressure)
            }
            FunType.BLOOD_SUGAR -> {

                content.setTextViewText(
                    R.id.tv_type_name,
                    context.getString(
                        R.string.blood_pressure_Measurement2,
                        context.getString(R.string.blood_pressure_bloodsugar)
                    )
                )
                content.setImageViewResource(R.id.iv_icon, R.drawable.common10_1)
            }
            else -> {

                // Every FunType other than BLOOD_PRESSURE and BLOOD_SUGAR lands here and shows the
                // blood_pressure_ReatHeart name with the svg_heartrate icon.
                content.setTextViewText(
                    R.id.tv_type_name,
                    context.getString(
                        R.string.blood_pressure_Measurement2,
                        context.getString(R.string.blood_pressure_ReatHeart)
                    )
                )
                content.setImageViewResource(R.id.iv_icon, R.drawable.svg_heartrate)
            }
        }
    }
}
