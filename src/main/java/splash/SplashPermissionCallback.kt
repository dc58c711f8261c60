package splash

import com.bp.tracker.ui.activity.SplashSecondBaseActivity
import prefs.PrefsHelper
import strings.StringDecoder

// The splash's notification-permission answer: it is asked once (remembered under the key the splash reads), then
// the splash goes on whatever the answer.
class SplashPermissionCallback(private val proceed: Runnable, private val activity: SplashSecondBaseActivity) {
    fun onResult(granted: Boolean) {
        PrefsHelper.putBoolean(StringDecoder.decode("", ""), true, false)
        if (!activity.isFinishing) proceed.run()
    }
}
