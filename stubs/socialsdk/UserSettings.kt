// Stand-in for the Facebook SDK's user settings (the auto-logging of app events).
package socialsdk

import java.util.concurrent.atomic.AtomicBoolean

object UserSettings {
    class Setting(var value: Boolean? = null, var lastUpdated: Long = 0L)

    val autoLogSetting = Setting()
    val initialized = AtomicBoolean(false)
    val written = mutableListOf<Setting>()

    fun write(setting: Setting) {
        written += setting
    }

    fun initialize() {
        initialized.set(true)
    }
}
