/*
 * Runs the given callback whenever a SharedPreferences write changes the one watched key; changes
 * to any other key are ignored.
 */
package app.analytics

import android.content.SharedPreferences
import strings.StringDecoder

class ConsentKeyListener(
    private val key: String,
    private val callback: () -> Unit
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, changedKey: String?) {
        if (changedKey == key) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            callback.invoke()
        }
    }
}
