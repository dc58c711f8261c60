// Stands in for the Mintegral SDK's native ad handler (com.mbridge.msdk, not served): its network can't be reached
// here, so a load fails.
package com.mbridge.msdk.out

import android.content.Context

class MBNativeHandler(val properties: Map<String, Any>, val context: Context) {
    interface AdListener {
        fun onAdLoadError(message: String)
    }

    interface TrackingListener

    private var adListener: AdListener? = null
    var trackingListener: TrackingListener? = null
        private set

    fun setAdListener(listener: AdListener?) {
        adListener = listener
    }

    fun setTrackingListener(listener: TrackingListener?) {
        trackingListener = listener
    }

    fun load() = adListener?.onAdLoadError("network unreachable")

    companion object {
        fun getNativeProperties(placementId: String, unitId: String): Map<String, Any> =
            mapOf("placement_id" to placementId, "unit_id" to unitId)
    }
}
