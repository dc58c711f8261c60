package remote

import android.app.Activity
import callback.PairCallback
import strings.StringDecoder

// Fetches the remote config for a screen, then answers with the key asked for and its value.
object ConfigFetcher {
    fun fetch(activity: Activity, callback: PairCallback) {
        ConfigManager.fetch {
            val key = StringDecoder.decode("", "")
            callback.onResult(Pair(key, ConfigManager.getString(key)))
        }
    }
}
