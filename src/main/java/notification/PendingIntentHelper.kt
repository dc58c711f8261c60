package notification

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import com.bp.tracker.model.PushObject

// The tap on one zone of a notification: opens the app's launch screen with the push and the zone's extras
object PendingIntentHelper {
    @JvmField
    var cached: Any? = null

    fun create(context: Context, push: PushObject, extras: Bundle): PendingIntent =
        PendingIntent.getActivity(context, push.notifyId,
            NotificationBase.launchIntent(context).putExtras(extras).putExtra(PushObject.KEY_ID, push.id),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    fun createPendingIntent(context: Context, push: PushObject, extras: Bundle) = create(context, push, extras)
    fun buildPendingIntent(context: Context, push: PushObject, extras: Bundle) = create(context, push, extras)
}
