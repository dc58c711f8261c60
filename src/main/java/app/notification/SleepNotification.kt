/*
 * Builds a sleep notification whose four layouts all run bindButtons. bindButtons chooses the info
 * line and the button label from the getUp flag and AdFlags.sleepStartTime. The notification
 * carries empty extras and supplies no target activity class.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import notification.NotificationBase
import config.AdFlags

class SleepNotification(
    val context: Context,
    val getUp: Boolean
) : NotificationBase(context) {
    override fun createExtras(): Bundle = Bundle()
    override fun createLayout64(): RemoteViews = RemoteViews(
        context.packageName,
        R.layout.notify_sleep_64
    ).apply {
        bindButtons(this)
    }

    override fun createNormalView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_sleep_normal).apply {
            bindButtons(this)
        }
    }

    override fun createLayoutHead(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_sleep_head).apply {
            bindButtons(this)
        }
    }

    override fun createNormalView31(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_sleep_normal_31).apply {
            bindButtons(this)
        }
    }

    override fun getTargetActivity(): Class<out Activity>? = null

    /**
     * There are three cases. When getUp is true and sleepStartTime is zero or more, it shows
     * Content43 and Content45. When getUp is true and sleepStartTime is negative, it shows GetUp
     * and GetUp_Now. When getUp is false, it shows Content42 and Content44 whatever sleepStartTime
     * holds. The strings are resolved through context when the layout is built, so they follow
     * that context's locale.
     */
    fun bindButtons(rv: RemoteViews) {
        var buttonText: Int
        var infoText: Int
        if (getUp) {
            if (AdFlags.sleepStartTime >= 0L) {
                infoText = R.string.blood_pressure_Sleep_Content43
                buttonText = R.string.blood_pressure_Sleep_Content45
            } else {
                infoText = R.string.blood_pressure_GetUp
                buttonText = R.string.blood_pressure_GetUp_Now
            }
        } else {
            infoText = R.string.blood_pressure_Sleep_Content42
            buttonText = R.string.blood_pressure_Sleep_Content44
        }
        rv.setTextViewText(R.id.tv_btn, context.getString(buttonText))
        rv.setTextViewText(R.id.tv_name, context.getString(infoText))
    }
}
