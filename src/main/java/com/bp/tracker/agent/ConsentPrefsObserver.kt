/*
 * Holds a preferences store, a change listener and a key, and ties the listener to a lifecycle.
 * onDestroy unregisters the listener, but this class never registers it, so registration has to
 * happen before the owner is destroyed.
 */
package com.bp.tracker.agent

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsentPrefsObserver(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
    private val key: String
) : DefaultLifecycleObserver {

    /**
     * onCreate only builds the logging block and then defers to the default implementation; it
     * reads no preference and registers nothing.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // The block is created here but never started.
        val logConsentString: suspend () -> Int = {
            val value = withContext(Dispatchers.IO) { preferences.getString(key, "") }
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + value)
        }
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops change callbacks for this listener once the owner's lifecycle ends.
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }


}
