// Stand-in for Firebase Remote Config's task that applies new settings to an instance.
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Callable

class ApplySettingsTask(private val config: FirebaseRemoteConfig, private val settings: RemoteConfigSettings) :
    Callable<Void?> {
    override fun call(): Void? {
        config.settings = settings
        return null
    }
}
