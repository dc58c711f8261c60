/*
 * Lets the notification tests check what was actually posted. A notification is fetched by id from
 * the shadow NotificationManager, its RemoteViews are inflated against the application context,
 * and its PendingIntents are unwrapped to the Intent they would start. Every helper reads the
 * application Robolectric sets up for the running test.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// What the shadow NotificationManager holds: the posted notification, its views' texts and its tap target
object NotifyTestSupport {
    /**
     * This is a getter, so each test gets the application of its own run rather than one captured
     * once.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun allowNotifications() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions("android.permission.POST_NOTIFICATIONS")

    fun posted(id: Int): Notification =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(id)

    /**
     * The FrameLayout serves only as a parent for inflation and is not kept.
     */
    fun render(views: RemoteViews): View = views.apply(context, FrameLayout(context))

    /**
     * The !! makes a missing TextView with that id fail with a NullPointerException, not return an
     * empty string.
     */
    fun text(view: View, id: Int): String = view.findViewById<TextView>(id)!!.text.toString()

    fun target(pendingIntent: PendingIntent): Intent = shadowOf(pendingIntent).savedIntent
}
