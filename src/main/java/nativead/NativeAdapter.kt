package nativead

import com.mbridge.msdk.out.MBNativeHandler

// The mediation's Mintegral native unit: its handler while loading, and why its load failed
class NativeAdapter(val unitId: String) {
    var nativeAd: NativeHandlerHolder? = null
    var loadError: String? = null
}

class NativeHandlerHolder(val handler: MBNativeHandler)

class NativeAdListener(private val adapter: NativeAdapter) : MBNativeHandler.AdListener {
    override fun onAdLoadError(message: String) {
        adapter.loadError = message
    }
}

class NativeTrackingListener(private val adapter: NativeAdapter) : MBNativeHandler.TrackingListener
