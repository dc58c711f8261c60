package app.update

import com.google.android.play.core.install.InstallState
import logging.Logger
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import strings.StringDecoder

class InstallStateListener(private val manager: UpdateChecker, private val appUpdateManager: AppUpdateManager) : InstallStateUpdatedListener {
    override fun onStateUpdate(parent: InstallState) {
        val value = parent
        Logger.d(StringDecoder.decode("", "") + value)
        if (value.installStatus() == 11 && !manager.isRecentlyChecked()) {
            manager.installListener?.let { appUpdateManager.unregisterListener(it) }
            manager.dismiss()
        }
    }
}
