package events

import android.os.Bundle

// Hears an SDK's named events with their parameters.
interface BundleListener {
    fun onEvent(eventName: String, bundle: Bundle)
}
