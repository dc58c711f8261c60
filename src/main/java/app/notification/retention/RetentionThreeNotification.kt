/*
 * Builds a retention notification whose four view variants each inflate a retention3 layout for
 * this app's package. Each variant then passes through bindContent, so all of them carry the same
 * text. Extras are an empty Bundle, and no target activity class is given.
 */
package app.notification.retention

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import notification.NotificationBase

class RetentionThreeNotification(
    val context: Context
): NotificationBase(context) {

    override fun getTargetActivity(): Class<out Activity> ? = null

    override fun createExtras(): Bundle = Bundle()

    override fun createNormalView(): RemoteViews {

        // apply hands the fresh view to bindContent and then returns it unchanged in identity.
        return RemoteViews(context.packageName, R.layout.notify_retention3_normal).apply {
            bindContent(this)
        }
    }

    override fun createLayout64(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_retention3_64).apply {
            bindContent(this)
        }
    }

    override fun createLayoutHead(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_retention3_head).apply {
            bindContent(this)
        }
    }

    //android12
    override fun createNormalView31(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_retention3_normal_31).apply {
            bindContent(this)
        }
    }

    /**
     * Sets tv_type_name from the blood_pressure_Retention_Push3 format, filled with the
     * pressure_app_name string as its only argument.
     */
    fun bindContent(content: RemoteViews) {

        content.setTextViewText(
            R.id.tv_type_name,
            context.getString(R.string.blood_pressure_Retention_Push3,context.getString(R.string.pressure_app_name)))

    }
}
