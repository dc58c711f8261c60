package adconfig

import app.config.ConfigEntry
import app.config.StringArrays

// What the ad SDK is started with: the app, its privacy and terms pages, the networks' keys and the ad units of each
// format.
class AdSettings {
    var stringArrays: StringArrays? = null
    var dataValue: StringArrays?
        get() = stringArrays
        set(value) {
            stringArrays = value
        }
    var isDebug = false
    var isTogglePrivacyServer = false
    var privacyUrl = ""
    var termsUrl = ""
    var appVersionName = ""
    var appPackageName = ""
    var appName = ""
    var appLabel = ""
    var appDescription = ""
    var appNameStr = ""
    var appIcon = 0
    var dataEntry: ConfigEntry? = null

    // The app's screens the SDK shows no ad over (the notifications' landing screens)
    val classNameList = ArrayList<String>()
}
