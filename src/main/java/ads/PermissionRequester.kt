/*
 * Bridges ValueObserver to remote config and permissions. observe hands the function to
 * ConfigFetcher wrapped in a PairCallback, and setEnabled ignores its flag and requests
 * permissions with the launcher's current element.
 */
package ads

import android.app.Activity
import app.ads.banner.InterstitialManager
import callback.PairCallback
import com.frame.mvvm.base.Ktx
import app.config.ValueObserver
import remote.ConfigFetcher
import kotlin.jvm.internal.Ref.ObjectRef

class PermissionRequester(
    private val launcher: ObjectRef<*>,
    private val activity: Activity
) : ValueObserver {
    override fun observe(function: (Pair<String, String>) -> Unit) {
        ConfigFetcher.fetch(this.activity, PairCallback(function))
    }

    override fun setEnabled(enabled: Boolean) {
        InterstitialManager.requestPermissions(Ktx.app, launcher.element)
    }
}
