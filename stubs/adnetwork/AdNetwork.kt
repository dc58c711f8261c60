// Stands in for the ad networks behind the app's ad mediation (their SDKs and servers can't be had here): a load asks
// the network's servers for an ad and fails while they can't be reached, as always here unless a test says they can;
// a loaded ad is a blank screen that reports shown, clicked (a tap) and closed (dismissed).
package adnetwork

import android.app.Activity
import android.app.Dialog
import android.view.View

object AdNetwork {
    const val NETWORK_ERROR = 2

    // Whether the networks' servers answer
    var reachable = false

    fun load(onLoaded: () -> Unit, onFailed: (Int, String) -> Unit) =
        if (reachable) onLoaded() else onFailed(NETWORK_ERROR, "network unreachable")

    fun showBlank(activity: Activity, onShown: () -> Unit, onClicked: () -> Unit, onClosed: () -> Unit): Dialog =
        Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(View(activity).apply { setOnClickListener { onClicked() } })
            setOnDismissListener { onClosed() }
            show()
            onShown()
        }
}
