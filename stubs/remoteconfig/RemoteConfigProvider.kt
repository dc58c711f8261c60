// Stand-in for Firebase Remote Config's component that hands out the default instance.
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigProvider {
    fun getDefault(): FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()
}
