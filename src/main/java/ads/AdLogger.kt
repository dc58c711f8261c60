package ads

import android.app.Activity
import android.view.ViewGroup
import adevent.AdEventListener
import adnetwork.RewardedAdNetwork
import adunits.AdUnitUtils
import adtiming.AdTimer
import app.ads.banner.AppOpenAdCache
import app.ads.banner.BannerAdManager
import app.ads.banner.InterstitialManager
import adsdk.AppOpenShowListener
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import android.net.ConnectivityManager
import com.frame.mvvm.base.Ktx
import app.ads.banner.UserApi
import app.config.ValueObserver
import callbacks.AdManageListener
import e2.AdCallback
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import listener.FullScreenAdListener
import listener.AdShowListener
import logging.Logger
import remote.ConfigManager

// The app's ad façade over the mediation: it starts the SDK, loads each format's unit from the remote config's units
// and shows them; a listener hears of an ad shown, clicked, rewarded and closed, or at once that there is none.
object AdLogger {
    private const val NO_AD = -1

    val instance: AdLogger get() = this

    // The loaded full-screen units by id, and the native unit of the lists
    val interstitials get() = InterstitialManager.interstitials
    val rewardeds = HashMap<String, OptInterstitial>()
    private val native = OptInterstitial("")

    // The ad manager under the façade: it starts the SDK
    val adManager = AdManager()

    // Starts the SDK, which asks the app for its consent/remote-config pair, then goes on
    fun initAds(activity: Activity, observer: ValueObserver) = adManager.initAds(activity.application, observer)

    fun getInterstitialUnitId(): String = AdUnitUtils.pick(ConfigManager.getConfig().inters)

    fun getOpenAdUnitId(): String = getInterstitialUnitId()

    fun isInterstitialReady(unit: String): Boolean = interstitials[unit]?.isReady() != null

    fun isInterstitialLoaded(unit: String): Boolean = isInterstitialReady(unit)

    // Whether a native ad is there for the list slot
    fun isEnabled(placement: String): Boolean = native.isReady() != null

    fun unit(id: String, rewarded: Boolean = false): OptInterstitial =
        if (rewarded) rewardeds.getOrPut(id) { OptInterstitial(id, true) } else interstitials.getOrPut(id) { OptInterstitial(id) }

    // Loads an ad of the format ahead of its show
    fun load(activity: Activity, type: ShowType) =
        if (type == ShowType.Mix) native.loadAd(true, null) else unit(getInterstitialUnitId()).loadAd(true, null)

    // Loads the splash's open ad; its listener hears of the show later, or at once that none could be loaded
    fun loadOpenAd(activity: Activity, listener: AdShowListener) {
        val unit = getOpenAdUnitId()
        AdTimer.loadStartTime = System.currentTimeMillis()
        AppOpenAdCache.callbacks[unit] = listener
        AppOpenAdCache.openAds[unit] = unit(unit)
        unit(unit).loadAd(true, null)
        if (!AppOpenAdCache.isAdAvailable(unit)) listener.onAdFailed(NO_AD, unit)
    }

    // Shows the open ad loaded for the splash to the listener given at its load (or this one)
    fun showAd(activity: Activity, listener: AdShowListener?) {
        val unit = getOpenAdUnitId()
        val target = listener ?: AppOpenAdCache.callbacks[unit]
        if (target != null) AppOpenAdCache.callbacks[unit] = target
        unit(unit).show(activity, unit, AppOpenShowListener(unit))
    }

    fun logFailure(placement: String) = Logger.log(placement)

    // The placement mode a full-screen ad's revenue is reported under (0: the default one)
    var placementMode = 0

    // Logs a click on an ad of a placement
    fun logShow(platform: Platform, placement: String, format: ShowType, type: ShowType) =
        Logger.log(platform.text + placement + format.report + type.report)

    fun logAdEvent(platform: Platform, placement: String, format: ShowType, type: ShowType) = logShow(platform, placement, format, type)

    fun prepareAds(activity: Activity, type: ShowType) = load(activity, type)

    // The kind of network the device is on ("" with none), reported with the ad events
    fun currentNetwork(): String =
        (Ktx.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo?.typeName ?: ""

    fun loadBanner(container: ViewGroup, screen: String, adListener: AdManageListener) =
        BannerAdManager.show(container, screen, object : AdEventListener {
            override fun onAdFailed(code: Int, msg: String) = adListener.onAdFailed(code)
        })

    // Shows the placement's interstitial (loading it first); with none to show the caller goes on as after a closed one
    private fun showFullScreen(activity: Activity, placement: String, type: ShowType, shown: (OptAdInfo?) -> Unit,
                               rewarded: (OptAdInfo?) -> Unit, failed: (Int) -> Unit, closed: (Long, Double) -> Unit) {
        val ad = unit(getInterstitialUnitId(), type == ShowType.Reward)
        if (ad.isReady() == null) ad.loadAd(false, null)
        val start = System.currentTimeMillis()
        ad.show(activity, placement, object : OptAdRenderShowListener {
            override fun onAdShowSuccess(optAdInfo: OptAdInfo?) = shown(optAdInfo)
            override fun onAdReward(optAdInfo: OptAdInfo?, code: Int) = if (type == ShowType.Reward) rewarded(optAdInfo) else Unit
            override fun onAdShowFailed(optAdInfo: OptAdInfo?, optAdError: OptAdError?) = failed(optAdError?.thirdErrorCode ?: NO_AD)
            override fun onAdClose(optAdInfo: OptAdInfo?) = closed(System.currentTimeMillis() - start, optAdInfo?.ecpm ?: 0.0)
        })
    }

    fun showInterstitial(activity: Activity, placement: String, callback: AdCallback) =
        showFullScreen(activity, placement, ShowType.Inter, { callback.onAdShown(UserApi.toPlatform(it?.platformId), ShowType.Inter, it?.ecpm ?: 0.0) }, {},
            { callback.onAdFailed(it); callback.onAdClosed() }) { _, _ -> callback.onAdClosed() }

    fun showRewardAd(activity: Activity, placement: String, listener: FullScreenAdListener) =
        adManager.showRewardAd(activity as AppCompatActivity, placement, listener)

    // A rewarded ad straight from the network: the listener hears of the reward, or that none could be loaded
    fun showRewardAd(activity: Activity, placement: String, listener: RewardAdListener) =
        RewardedAdNetwork.load(placement, { ad -> ad.show(activity) { listener.onRewarded(true, it) } }) { listener.onAdFailed() }

    // Shows the placement's interstitial: with none to show the caller goes on as after a closed ad
    fun log(activity: Activity, placement: String, autoShow: Boolean, listener: FullScreenAdListener?) =
        showFullScreen(activity, placement, ShowType.Inter, {}, {}, { listener?.onAdClosed(0L, 0.0) }) { time, value -> listener?.onAdClosed(time, value) }

    // The same interstitial for a listener that hears of a failed show
    fun show(activity: Activity, placement: String, autoShow: Boolean, listener: FullScreenAdListener) =
        showFullScreen(activity, placement, ShowType.Inter, {}, {}, { listener.onAdFailed(Platform.Other, ShowType.Inter, it, placement) }) { time, value -> listener.onAdClosed(time, value) }
}
