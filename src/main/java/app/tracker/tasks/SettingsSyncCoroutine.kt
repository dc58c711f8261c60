/*
 * Handles a sync outcome. On success it stores the current time in AdFlags.lastSyncTime and in
 * MMKV under a decoded key, then always invokes the callback with the outcome.
 */
package app.tracker.tasks

import strings.StringDecoder
import com.tencent.mmkv.MMKV
import config.AdFlags
import prefs.PrefsHelper

class SettingsSyncCoroutine(private val success: Boolean, private val callback: (Boolean) -> Unit) {
    fun run() {
        if (success) {
            val now = System.currentTimeMillis()
            AdFlags.lastSyncTime = now
            val key = StringDecoder.decode("", "")
            // A storage failure is only printed, so the callback below still runs.
            try {
                val mmkv = PrefsHelper.mmkv ?: MMKV.defaultMMKV()
                mmkv.encode(key, now)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        callback(success)
    }
}
