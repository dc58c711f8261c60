/*
 * Builds a notification whose four view variants each inflate a fixed daily-retention layout for
 * this app's package as a RemoteViews. No text or images are set in code, the extras Bundle is
 * empty and no target activity class is given.
 */
package app.notification.retention

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import notification.NotificationBase

class DailyRetentionNotification (val context: Context): NotificationBase(context) {

    /**
     * Null means this notification names no activity class of its own.
     */
    override fun getTargetActivity(): Class<out Activity>?  = null

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createNormalView(): RemoteViews {
        return RemoteViews(context.getPackageName(), R.layout.notify_daily_retention_normal)
    }

    override fun createLayout64(): RemoteViews {
        return RemoteViews(context.getPackageName(), R.layout.notify_daily_retention_64)
    }

    override fun createLayoutHead(): RemoteViews {
        return RemoteViews(context.getPackageName(), R.layout.notify_daily_retention_head)
    }

    override fun createNormalView31(): RemoteViews {
        return RemoteViews(context.getPackageName(), R.layout.notify_daily_retention_normal_31)
    }
}
