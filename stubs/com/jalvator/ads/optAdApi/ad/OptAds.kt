// Stand-in for the in-house ad mediation SDK's ad units (com.jalvator.ads; the maker's, not published), written from
// the app's calls: a unit hands its load to the adapter the first registered network factory makes for its format
// (rf.PlatformRegistry) and routes the adapter's callbacks back to the app; with no network adapter for it, it loads
// a blank ad from the networks (adnetwork.AdNetwork). It says whether an ad is ready and shows it, a banner in the
// app's container, the other formats full screen; with no ad loaded the show fails.
package com.jalvator.ads.optAdApi.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import adnetwork.AdNetwork
import com.jalvator.ads.ad.model.AdPaid
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptBannerType
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import com.jalvator.ads.optAdApi.renderview.IRenderView
import qe.AdFactory
import re.AdPlacement
import re.BaseAdapter
import rf.PlatformRegistry

open class OptAd(val placementId: String, private val create: (AdFactory, AdPlacement) -> BaseAdapter?) {
    private var loaded: OptAdInfo? = null
    private var scene = ""
    var isShowing = false
    var adapter: BaseAdapter? = null
    var showListener: OptAdRenderShowListener? = null

    fun shouldShow(scene: String) {
        this.scene = scene
    }

    fun isReady(): OptAdInfo? = loaded?.also { it.positionId = scene }

    fun loadAd(preload: Boolean, listener: OptAdLoadListener?) {
        val made = PlatformRegistry.getInstance().factories.entries.firstNotNullOfOrNull { (id, factory) ->
            create(factory, AdPlacement(placementId))?.let { id to it }
        }
        val loadedOk = { platformId: Int ->
            loaded = OptAdInfo(platformId, placementId, 0.0, false, scene)
            listener?.onAdLoadFirst(loaded)
            listener?.onAdLoadEnd(OptStatus.STATUS_SUCCESS, loaded, null)
            Unit
        }
        val failed = { code: Int, msg: String ->
            listener?.onAdLoadEnd(OptStatus.STATUS_FAIL, null, OptAdError(code, msg))
            Unit
        }
        if (made == null) return AdNetwork.load({ loadedOk(0) }, failed)
        adapter = made.second
        made.second.listener = object : BaseAdapter.Listener {
            override fun onLoaded(adapter: BaseAdapter) = loadedOk(made.first)
            override fun onLoadFailed(adapter: BaseAdapter, code: Int, thirdCode: Int, msg: String) = failed(thirdCode, msg)
            override fun onShowFailed(adapter: BaseAdapter, code: Int, thirdCode: Int, msg: String) =
                showListener?.onAdShowFailed(null, OptAdError(thirdCode, msg)) ?: Unit
            override fun onShown(adapter: BaseAdapter) = if (adapter.adType != BANNER) showListener?.onAdShowSuccess(info) ?: Unit else Unit
            override fun onClicked(adapter: BaseAdapter) = showListener?.onAdClicked(info) ?: Unit
            override fun onReward(adapter: BaseAdapter, amount: Int) = showListener?.onAdReward(info, amount) ?: Unit
            override fun onPaid(adapter: BaseAdapter, paid: AdPaid) = showListener?.onAdmobPingBack(info) ?: Unit
            override fun onClosed(adapter: BaseAdapter) {
                isShowing = false
                showListener?.onAdClose(info)
            }
        }
        if (made.second.adType == BANNER) made.second.load(placementId, BANNER_320_50, HashMap())
        else made.second.load(placementId, HashMap())
    }

    // The ad being shown
    var info: OptAdInfo? = null

    // Takes the ad to show: none loaded fails the show
    protected fun take(scene: String, listener: OptAdRenderShowListener): OptAdInfo? {
        shouldShow(scene)
        info = isReady()
        if (info == null) listener.onAdShowFailed(null, OptAdError(NO_FILL, "no ad loaded"))
        loaded = null
        showListener = listener
        return info
    }

    companion object {
        const val NO_FILL = 3
        const val BANNER = 1
        const val BANNER_320_50 = 1001
    }
}

// Interstitial, app-open and rewarded units: the ad covers the screen until it is closed
class OptInterstitial(placementId: String, rewarded: Boolean = false) :
    OptAd(placementId, { factory, placement -> if (rewarded) factory.createRewarded(placement) else factory.createInterstitial(placement) }) {
    fun isLoadComplete(): OptAdInfo? = isReady()

    fun show(activity: Activity, scene: String, listener: OptAdRenderShowListener) {
        val info = take(scene, listener) ?: return
        isShowing = true
        adapter?.let {
            if (!it.show(activity)) listener.onAdShowFailed(info, OptAdError(NO_FILL, "adapter can't show"))
            return
        }
        AdNetwork.showBlank(activity, { listener.onAdShowSuccess(info) }, { listener.onAdClicked(info) }) {
            isShowing = false
            listener.onAdReward(info, 1)
            listener.onAdClose(info)
        }
    }
}

class OptBanner(placementId: String, val type: OptBannerType) : OptAd(placementId, { factory, placement -> factory.createBanner(placement) }) {
    fun show(container: ViewGroup, scene: String, listener: OptAdRenderShowListener): IRenderView? {
        val info = take(scene, listener) ?: return null
        val adapter = adapter
        val view = View(container.context).apply { setOnClickListener { listener.onAdClicked(info) } }
        if (adapter == null) container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50))
        else if (!adapter.show(container)) {
            listener.onAdShowFailed(info, OptAdError(NO_FILL, "adapter can't show"))
            return null
        }
        listener.onAdShowSuccess(info)
        return object : IRenderView {
            override fun destroy() {
                container.removeView(view)
                adapter?.destroy()
                listener.onAdClose(info)
            }
        }
    }
}
