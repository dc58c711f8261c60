// Stands in for Google Mobile Ads (play-services-ads, not served): the paid-event value and listener, the load error.
package com.google.android.gms.ads

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

class LoadAdError(val code: Int, val message: String)
