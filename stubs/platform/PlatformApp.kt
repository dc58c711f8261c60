// Stand-in for the Firebase app object, as the app reaches Remote Config through it (Firebase is not served).
package platform

import android.content.Context
import remoteconfig.RemoteConfigProvider

class PlatformApp private constructor(val context: Context) {
    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = when (type) {
        RemoteConfigProvider::class.java -> RemoteConfigProvider() as T
        else -> throw IllegalArgumentException(type.name)
    }

    companion object {
        private var instance: PlatformApp? = null

        fun initialize(context: Context): PlatformApp =
            instance ?: PlatformApp(context.applicationContext).also { instance = it }

        fun getInstance(): PlatformApp = instance ?: throw IllegalStateException("PlatformApp not initialized")
    }
}
