// Stand-in for MMKV (com.tencent.mmkv), Tencent's key-value store: its native library won't load on the JVM.
// Each store keeps its values in memory for the life of the process.
package com.tencent.mmkv

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class MMKV private constructor() {
    private val values = ConcurrentHashMap<String, Any>()

    fun encode(key: String, value: Boolean): Boolean = put(key, value)
    fun encode(key: String, value: Int): Boolean = put(key, value)
    fun encode(key: String, value: Long): Boolean = put(key, value)
    fun encode(key: String, value: Double): Boolean = put(key, value)
    fun encode(key: String, value: String?): Boolean = if (value == null) values.remove(key) != null else put(key, value)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = values[key] as? Boolean ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int): Int = values[key] as? Int ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long): Long = values[key] as? Long ?: defaultValue
    fun decodeDouble(key: String, defaultValue: Double): Double = values[key] as? Double ?: defaultValue
    fun decodeString(key: String): String? = values[key] as? String

    /**
     * Always true here, though MMKV's encode can fail.
     */
    private fun put(key: String, value: Any): Boolean {
        values[key] = value
        return true
    }

    companion object {
        private val default = MMKV()

        @JvmStatic
        fun initialize(context: Context?): String = context!!.filesDir.absolutePath + "/mmkv"

        /**
         * Works without initialize here, unlike MMKV, which throws IllegalStateException if
         * initialize was not called first.
         */
        @JvmStatic
        fun defaultMMKV(): MMKV = default
    }
}
