package prefs

import ads.AdLogger

// Settings read as extensions of their keys.
object Preferences {
    // Whether the ad placement of this key shows ads
    fun String.isAdEnabled(): Boolean = AdLogger.isEnabled(this)
}
