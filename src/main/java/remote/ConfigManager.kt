/*
 * Takes the Firebase instance on the first fetch and reads every value from it as a string. Before
 * any fetch the getters see an empty string, so flags read false, numbers read 0 and ad units come
 * back empty.
 */
package remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import json.JsonSerializer

// The app's remote settings: Firebase Remote Config over the in-app defaults.
object ConfigManager {
    var remoteConfig: FirebaseRemoteConfig? = null

    val defaults = HashMap<String, Any>()

    // The events the remote config blocks, parsed from it and when
    var blockedEvents: ArrayList<String>? = null
    var blockedEventsTime = 0L

    val instance: ConfigManager
        get() = this

    fun fetch(callback: Runnable?) {
        val config = remoteConfig ?: FirebaseRemoteConfig.getInstance().also { remoteConfig = it }
        config.setDefaultsAsync(defaults)
        config.fetchAndActivate()
        // Runs at once without waiting for the returned tasks, so values read inside it may
        // predate this fetch.
        callback?.run()
    }

    fun refresh() = fetch(null)

    fun getString(key: String): String = remoteConfig?.getString(key) ?: ""

    /**
     * Non-numeric text gives 0.
     */
    fun getInt(key: String): Int = getString(key).toIntOrNull() ?: 0

    fun isSubscribed(): Boolean = getString("isSubscribed").toBoolean()

    fun hasTrial(): Boolean = getString("hasTrial").toBoolean()

    fun showsMoreTabs(): Boolean = getString("showsMoreTabs").toBoolean()

    fun showsLastTab(): Boolean = getString("showsLastTab").toBoolean()

    // The ad units of each format
    class AdUnits(
        val inters: Array<String> = emptyArray(),
        val native: Array<String> = emptyArray(),
        val banner: Array<String> = emptyArray()
    )

    /**
     * The JSON in polyConfig is parsed to AdUnits; a null parse gives empty arrays.
     */
    fun polyConfig(): AdUnits =
        JsonSerializer.getInstance().fromJson(getString("polyConfig"), AdUnits::class.java) ?: AdUnits()

    fun getConfig(): AdUnits = polyConfig()
}
