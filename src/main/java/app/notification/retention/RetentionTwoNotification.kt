/*
 * Builds a retention notification whose four view variants each inflate a retention2 layout for
 * this app's package, with no text or images set in code, an empty extras Bundle and no target
 * activity class.
 */
package app.notification.retention

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import notification.NotificationBase

class RetentionTwoNotification(
    val context: Context
): NotificationBase(context) {

    /**
     * Returning null leaves this notification without an activity class of its own.
     */
    override fun getTargetActivity(): Class<out Activity>? = null

    override fun createExtras(): Bundle =  Bundle()

    override fun createNormalView(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_retention2_normal)
    }

    override fun createLayout64(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_retention2_64)
    }

    override fun createLayoutHead(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_retention2_head)
    }

    //android12
    override fun createNormalView31(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.notify_retention2_normal_31)
    }
}
