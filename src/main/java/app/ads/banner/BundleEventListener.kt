/*
 * A BundleListener that ignores every event name and bundle.
 */
package app.ads.banner

import android.os.Bundle

class BundleEventListener : events.BundleListener {
    override fun onEvent(eventName: String, bundle: Bundle) {
    }
}
