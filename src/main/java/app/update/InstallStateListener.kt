package app.update

import com.google.android.play.core.install.InstallState
import logging.Logger
import n9.b_2
import strings.StringDecoder

class InstallStateListener(private val manager: UpdateChecker, private val appUpdateManager: b_2) : q9.a_2 {
    override fun a(parent: Any) {
        val value = parent as InstallState
        Logger.d(StringDecoder.decode("", "") + value)
        if (value.c() == 11 && !manager.isRecentlyChecked()) {
            manager.installListener?.let { appUpdateManager.a(it) }
            manager.dismiss()
        }
    }
}
