package config

// The app's name and logo as the ad networks show them on a splash ad (logo -1: none).
class AppInfo {
    @JvmField
    var logoResId = -1

    @JvmField
    var appName = ""

    companion object {
        private val INSTANCE = AppInfo()

        @JvmStatic
        fun getInstance(): AppInfo = INSTANCE
    }
}
