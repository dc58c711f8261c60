/*
 * Listens to Play Core install progress and, once a download finishes while the checker reports no
 * recent check, detaches the checker's stored listener and dismisses the checker.
 */
package app.update

import com.google.android.play.core.install.InstallState
import logging.Logger
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import strings.StringDecoder

class InstallStateListener(private val checker: UpdateChecker, private val appUpdateManager: AppUpdateManager) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        Logger.d(StringDecoder.decode("", "") + state)
        if (state.installStatus() == InstallStatus.DOWNLOADED && !checker.isRecentlyChecked()) {
            // Unregistering first stops further state callbacks; the let skips this when the
            // checker holds no listener.
            checker.installListener?.let { appUpdateManager.unregisterListener(it) }
            checker.dismiss()
        }
    }
}
