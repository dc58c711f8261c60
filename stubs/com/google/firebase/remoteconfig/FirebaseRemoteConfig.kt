// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves.
// No config server is reached: it keeps the in-app defaults it is given and answers from them.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configcache.ConfigSnapshot
import remoteconfig.RemoteConfigSettings
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()
    val executor: Executor = Executors.newSingleThreadExecutor()
    var settings: RemoteConfigSettings? = null

    // Where the defaults are kept, as a stored set of values.
    inner class DefaultsCache {
        fun put(snapshot: ConfigSnapshot): Task<ConfigSnapshot> {
            snapshot.configs.keys().forEach { defaults[it] = snapshot.configs.getString(it) }
            return Tasks.forResult(snapshot)
        }
    }

    val defaultsCache = DefaultsCache()

    fun setDefaultsAsync(defaults: Map<String, Any>) {
        this.defaults.putAll(defaults)
    }

    // The server's values would be fetched and made active here; there is no server, so the defaults stay in force.
    fun fetchAndActivate() {}

    fun getString(key: String): String = when (val value = defaults[key]) {
        null -> ""
        is ByteArray -> String(value)
        else -> value.toString()
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
