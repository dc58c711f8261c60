// Stands in for Google Ad Manager (play-services-ads, not served): its network is not reachable here, so an
// interstitial's load fails with a network error.
package com.google.android.gms.ads.admanager

import android.content.Context
import com.google.android.gms.ads.LoadAdError

class AdManagerAdRequest private constructor() {
    class Builder {
        fun build() = AdManagerAdRequest()
    }
}

abstract class AdManagerInterstitialAdLoadCallback {
    open fun onAdLoaded(ad: AdManagerInterstitialAd) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class AdManagerInterstitialAd {
    val responseInfo: Any? = null

    companion object {
        const val ERROR_CODE_NETWORK_ERROR = 2

        fun load(context: Context, adUnitId: String, request: AdManagerAdRequest, callback: AdManagerInterstitialAdLoadCallback) =
            callback.onAdFailedToLoad(LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error"))
    }
}
