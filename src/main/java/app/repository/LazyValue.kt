package app.repository

import com.google.gson.reflect.TypeToken
import json.JsonSerializer
import prefs.PrefsHelper

// A value read once: from memory, else from the cache kept under its key, else from its loader (then cached).
// The loader may go to the network: read the value off the main thread.
class LazyValue<T>(
    private val key: String,
    private val type: TypeToken<T>,
    private val loader: () -> T
) : Lazy<T> {
    private var loaded: T? = null

    override val value: T
        @Synchronized get() {
            loaded?.let { return it }
            val cached = PrefsHelper.getString(key, false)
            val value: T = if (cached != null) {
                JsonSerializer.getInstance().fromJson(cached, type.type)
            } else {
                loader().also { PrefsHelper.putObject(key, it, false) }
            }
            loaded = value
            return value
        }

    override fun isInitialized(): Boolean = loaded != null
}
