// Stand-in for the maker's in-house stats SDK: its own key-value store.
package store

import android.content.Context
import android.content.SharedPreferences
import statsdk.TaskRunner

object SdkStore {
    @JvmField
    var initialized = false

    private fun prefs(): SharedPreferences = TaskRunner.instance.context!!.getSharedPreferences("stats_sdk", Context.MODE_PRIVATE)

    fun storage(): SharedPreferences.Editor = prefs().edit()

    fun getString(key: String): String? = prefs().getString(key, null)

    fun putString(key: String, value: String?) {
        prefs().edit().putString(key, value).apply()
    }
}
