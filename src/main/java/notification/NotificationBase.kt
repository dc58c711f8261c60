package notification

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.PushObject

// The base of the app's custom-view notifications: a subclass gives the screen a tap opens (null: the app's launch
// screen), the extras handed to it and its four views (64dp, expanded, heads-up, expanded on Android 12+).
abstract class NotificationBase(private val baseContext: Context) {
    abstract fun getTargetActivity(): Class<out Activity>?
    abstract fun createExtras(): Bundle
    abstract fun createLayout64(): RemoteViews
    abstract fun createNormalView(): RemoteViews
    abstract fun createLayoutHead(): RemoteViews
    abstract fun createNormalView31(): RemoteViews

    // Posts the notification under push.notifyId on the push's channel; headsUp pops it up. Returns whether it was
    // posted and the notification (the resident one is also the foreground service's).
    fun showNotification(push: PushObject, headsUp: Boolean, source: String = ""): Pair<Boolean, Notification?> {
        val context = baseContext
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context,
                "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) return Pair(false, null)
        NotificationChannels.create(context, push.channelId, push.channelId, push.importance, false, headsUp, headsUp)
        val target = getTargetActivity()
        val intent = (if (target != null) Intent(context, target) else launchIntent(context))
            .putExtras(createExtras()).putExtra(PushObject.KEY_SOURCE, source).putExtra(PushObject.KEY_ID, push.id)
        val builder = NotificationCompat.Builder(context, push.channelId)
            .setSmallIcon(R.drawable.svg_heartrate)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(createLayout64())
            .setCustomBigContentView(if (Build.VERSION.SDK_INT >= 31) createNormalView31() else createNormalView())
            .setContentIntent(PendingIntent.getActivity(context, push.notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setOngoing(push.ongoing)
            .setAutoCancel(!push.ongoing)
            .setPriority(if (headsUp) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)
        if (headsUp) builder.setCustomHeadsUpContentView(createLayoutHead())
        val notification = builder.build()
        NotificationManagerCompat.from(context).notify(push.notifyId, notification)
        return Pair(true, notification)
    }

    companion object {
        fun launchIntent(context: Context): Intent =
            (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
