/*
 * Builds a notification whose four view variants each inflate a take-retention layout for this
 * app's package, with nothing bound in code, empty extras and no target activity class.
 */
package app.notification.retention

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import notification.NotificationBase

class TakeRetentionNotification(
    val context: Context
): NotificationBase(context) {

    override fun getTargetActivity(): Class<out Activity>? = null

    /**
     * The inferred return type is Bundle, and the Bundle holds no entries.
     */
    override fun createExtras() = Bundle()

    override fun createLayout64(): RemoteViews {
        return RemoteViews(context.getPackageName(), R.layout.notify_take_retention_64)
    }

    override fun createNormalView(): RemoteViews {
        return RemoteViews(context.getPackageName(), R.layout.notify_take_retention_normal)
    }

    override fun createLayoutHead(): RemoteViews {
        return RemoteViews(context.getPackageName(), R.layout.notify_take_retention_head)
    }

    override fun createNormalView31(): RemoteViews {
        return RemoteViews(context.getPackageName(), R.layout.notify_take_retention_normal_31)
    }
}
