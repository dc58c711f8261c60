// Stands in for the rewarded-video ad network behind the app's ad mediation (its SDK and servers can't be had here):
// a load asks the network's servers for an ad and fails while they can't be reached, as always here unless a test
// says they can; a loaded ad, shown, is watched to its end and pays its reward once.
package adnetwork

import android.app.Activity

object RewardedAdNetwork {
    const val NETWORK_ERROR = 2

    // Whether the network's servers answer
    var reachable = false

    class RewardedAd(val placement: String) {
        private var shown = false

        fun show(activity: Activity, onReward: (Double) -> Unit) {
            if (shown || activity.isFinishing) return
            shown = true
            onReward(0.0)
        }
    }

    fun load(placement: String, onLoaded: (RewardedAd) -> Unit, onFailed: (Int) -> Unit) =
        if (reachable) onLoaded(RewardedAd(placement)) else onFailed(NETWORK_ERROR)
}
