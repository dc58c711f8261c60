package prefs

import android.content.Context
import com.tencent.mmkv.MMKV
import json.JsonSerializer
import strings.StringDecoder

// The app's key-value store (MMKV). "global" values live in the default store, the others in the app's own
// store when one is set.
object PrefsHelper {
    var mmkv: MMKV? = null

    val mmkvInstance: MMKV?
        get() = mmkv

    private fun store(global: Boolean): MMKV = if (global) MMKV.defaultMMKV() else mmkv ?: MMKV.defaultMMKV()

    fun getBoolean(key: String, default: Boolean = false, global: Boolean = false): Boolean =
        store(global).decodeBool(key, default)

    fun getString(key: String, global: Boolean): String? = store(global).decodeString(key)

    fun getInt(key: String, global: Boolean): Int = store(global).decodeInt(key, 0)

    fun putBoolean(key: String, value: Boolean, global: Boolean) {
        store(global).encode(key, value)
    }

    // A list is kept as its size (under the key and a suffix) and its items as JSON (under the key and their index)
    fun putList(key: String, list: List<String>, global: Boolean) {
        store(global).encode(key + StringDecoder.decode("", ""), list.size)
        list.forEachIndexed { i, item -> store(global).encode(key + i, JsonSerializer.toJson(item)) }
    }

    fun putObject(key: String, value: Any?, global: Boolean) {
        store(global).encode(key, JsonSerializer.toJson(value))
    }

    fun putValue(key: String, value: Any?, global: Boolean) {
        when (value) {
            is Boolean -> store(global).encode(key, value)
            is Int -> store(global).encode(key, value)
            is Long -> store(global).encode(key, value)
            is Double -> store(global).encode(key, value)
            is String -> store(global).encode(key, value)
            else -> putObject(key, value, global)
        }
    }

    // The context-taking forms keep their values in the same store
    fun getInt(context: Context, key: String): Int? = getInt(key, false)

    fun putString(context: Context, key: String, value: String) {
        store(false).encode(key, value)
    }
}
