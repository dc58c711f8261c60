/*
 * Bridges the ValueObserver contract to ads: observe forwards configuration pairs fetched for the
 * activity to the given callback, and setEnabled shows an ad of the stored showType.
 */
package ads

import android.app.Activity
import app.config.ValueObserver
import app.ads.banner.UserApi
import callback.PairCallback
import com.ads.base.model.ShowType
import remote.ConfigFetcher
import kotlin.Pair

class ActivityAdLauncher(
    val activity: Activity,
    val showType: ShowType,
    val adManager: AdManager
) : ValueObserver {

    override fun observe(callback: (Pair<String, String>) -> Unit) {
        ConfigFetcher.fetch(activity, PairCallback(callback))
    }

    override fun setEnabled(enableDynamic: Boolean) {
        UserApi.show(activity, showType)
    }
}
