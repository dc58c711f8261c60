package notification

import android.app.Activity
import androidx.core.app.ActivityCompat

// Asks for the permission to post notifications
object NotificationHelper {
    fun requestPermission(activity: Activity) =
        ActivityCompat.requestPermissions(activity, arrayOf("android.permission.POST_NOTIFICATIONS"), 0)
}
