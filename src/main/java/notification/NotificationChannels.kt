/*
 * Each call builds a channel from its arguments and registers it with the system
 * NotificationManager; below API 26 it returns before anything is built.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

// Creates a notification channel (Android 8+): its badge, vibration and sound
object NotificationChannels {
    fun create(context: Context, id: String, name: String, importance: Int, showBadge: Boolean, vibrate: Boolean, sound: Boolean) {
        if (Build.VERSION.SDK_INT < 26) return
        val channel = NotificationChannel(id, name, importance)
        channel.setShowBadge(showBadge)
        channel.enableVibration(vibrate)
        // Only a false sound clears it; otherwise the channel keeps the default sound.
        if (!sound) channel.setSound(null, null)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
}
