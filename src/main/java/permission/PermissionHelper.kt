package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import prefs.PrefsHelper

// Runtime permissions: whether one is held, asking the system for it, and whether it still can be asked for.
object PermissionHelper {
    private const val ASKED_KEY = "permission_asked_"

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    // False once the user has turned the permission down for good: asked before, and no rationale to show any more
    fun canAsk(activity: FragmentActivity, permission: String): Boolean =
        !PrefsHelper.getBoolean(ASKED_KEY + permission, false, true) ||
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    // Asks the system for the permission (answered at once when it is held); the listener hears the answer
    fun request(activity: FragmentActivity, permission: String, listener: PermissionListener) {
        PrefsHelper.putBoolean(ASKED_KEY + permission, true, true)
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register(
            ASKED_KEY + permission, ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher.unregister()
            if (granted) listener.onGranted() else listener.onDenied()
        }
        launcher.launch(permission)
    }
}
