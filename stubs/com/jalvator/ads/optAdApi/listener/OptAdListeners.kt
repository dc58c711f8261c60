// Stand-in for the in-house ad mediation SDK's listeners (com.jalvator.ads; the maker's, not published), written from
// the app's calls: how a load ends, and what happens to an ad shown.
package com.jalvator.ads.optAdApi.listener

import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus

interface OptAdLoadListener {
    fun onAdLoadFirst(optAdInfo: OptAdInfo?)

    fun cannotConcurrencyLoadByPlacementIsLoading()

    fun onAdLoadEnd(status: OptStatus?, optAdInfo: OptAdInfo?, optAdError: OptAdError?)
}

interface OptAdRenderShowListener {
    fun onAdClicked(optAdInfo: OptAdInfo?) {}

    fun onAdClose(optAdInfo: OptAdInfo?) {}

    fun onAdShowFailed(optAdInfo: OptAdInfo?, optAdError: OptAdError?) {}

    fun onAdShowSuccess(optAdInfo: OptAdInfo?) {}

    fun onAdmobPingBack(adInfo: OptAdInfo?) {}

    fun onAdReward(optAdInfo: OptAdInfo?, code: Int) {}

    fun onAdDelayReady() {}

    fun onAdRefresh(optAdInfo: OptAdInfo?) {}
}

// A load listener that also hears how each network instance's load ended
interface OptAdLoadExListener : OptAdLoadListener {
    fun onInstanceLoadEnd(status: OptStatus?, optAdInfo: OptAdInfo?, optAdError: OptAdError?)
}
