// Stands in for Google Mobile Ads' native ad (play-services-ads, not served; see ../Ads.kt).
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

abstract class NativeAd {
    private var paidListener: OnPaidEventListener? = null

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidListener = listener
    }

    // The network paid for this ad's impression
    fun onPaid(value: AdValue) = paidListener?.onPaidEvent(value)

    fun getResponseInfo(): Any? = null

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
