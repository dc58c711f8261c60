// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves.
// No config server is reached: it keeps the in-app defaults it is given and answers from them. The real calls
// return Play Services Tasks; nothing here reads those results, so these return nothing.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()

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
