// Stand-in for the in-house ad mediation SDK's ad units (com.jalvator.ads; the maker's, not published), written from
// the app's calls: a unit loads its ad from the networks (adnetwork.AdNetwork), says whether one is ready and shows it,
// a banner as a view in the app's container, the other formats as a full screen; with no ad loaded the show fails.
package com.jalvator.ads.optAdApi.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import adnetwork.AdNetwork
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptBannerType
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import com.jalvator.ads.optAdApi.renderview.IRenderView

open class OptAd(val placementId: String) {
    private var loaded: OptAdInfo? = null
    private var scene = ""
    var isShowing = false

    fun shouldShow(scene: String) {
        this.scene = scene
    }

    fun isReady(): OptAdInfo? = loaded?.also { it.positionId = scene }

    fun loadAd(preload: Boolean, listener: OptAdLoadListener?) = AdNetwork.load({
        loaded = OptAdInfo(0, placementId, 0.0, false, scene)
        listener?.onAdLoadFirst(loaded)
        listener?.onAdLoadEnd(OptStatus.STATUS_SUCCESS, loaded, null)
    }) { code, msg -> listener?.onAdLoadEnd(OptStatus.STATUS_FAIL, null, OptAdError(code, msg)) }

    // Takes the ad to show: none loaded fails the show
    protected fun take(scene: String, listener: OptAdRenderShowListener): OptAdInfo? {
        shouldShow(scene)
        val info = isReady()
        if (info == null) listener.onAdShowFailed(null, OptAdError(NO_FILL, "no ad loaded"))
        loaded = null
        return info
    }

    companion object {
        const val NO_FILL = 3
    }
}

// Interstitial, app-open and rewarded units: the ad covers the screen until it is closed
class OptInterstitial(placementId: String) : OptAd(placementId) {
    fun isLoadComplete(): OptAdInfo? = isReady()

    fun show(activity: Activity, scene: String, listener: OptAdRenderShowListener) {
        val info = take(scene, listener) ?: return
        isShowing = true
        AdNetwork.showBlank(activity, { listener.onAdShowSuccess(info) }, { listener.onAdClicked(info) }) {
            isShowing = false
            listener.onAdReward(info, 1)
            listener.onAdClose(info)
        }
    }
}

class OptBanner(placementId: String, val type: OptBannerType) : OptAd(placementId) {
    fun show(container: ViewGroup, scene: String, listener: OptAdRenderShowListener): IRenderView? {
        val info = take(scene, listener) ?: return null
        val view = View(container.context).apply { setOnClickListener { listener.onAdClicked(info) } }
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50))
        listener.onAdShowSuccess(info)
        return object : IRenderView {
            override fun destroy() {
                container.removeView(view)
                listener.onAdClose(info)
            }
        }
    }
}
