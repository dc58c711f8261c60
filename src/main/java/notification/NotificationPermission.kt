package notification

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import splash.SplashPermissionCallback

// The permission to post notifications: whether it is granted, and asking for it (the answer goes to the callback).
object NotificationPermission {
    const val PERMISSION = "android.permission.POST_NOTIFICATIONS"

    var pending: SplashPermissionCallback? = null

    fun isGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, PERMISSION) == PackageManager.PERMISSION_GRANTED

    fun request(activity: Activity, callback: SplashPermissionCallback) {
        pending = callback
        NotificationHelper.requestPermission(activity)
    }

    fun onResult(granted: Boolean) = pending?.also { pending = null }?.onResult(granted)
}
