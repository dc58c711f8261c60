/*
 * Keeps one banner for the app and shows it in a given container for a placement, passing the ad
 * SDK's load and render callbacks on to a per-placement AdEventListener. show builds and loads the
 * banner on first use. It then drops the old listener and view for that placement, wraps the
 * caller's listener, and keeps the returned render view weakly. Paid events are posted to the main
 * thread as RunnableTask kind 0, which reads the listener from the same listeners map at run time.
 */
package app.ads.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import kotlin.jvm.internal.Ref.BooleanRef
import com.ads.base.model.AdType
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.ad.OptBanner
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptBannerType
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import com.jalvator.ads.optAdApi.renderview.IRenderView
import strings.StringDecoder
import adevent.AdEventListener
import logging.Logger
import adunits.AdUnitUtils
import java.lang.ref.WeakReference

object BannerAdManager {
    /**
     * Paid events are posted here so RunnableTask runs on the main looper.
     */
    var mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by placement only, so each show call replaces the entry and the latest caller for a
     * placement gets its events, including load-end events matched by positionId.
     */
    var listeners = HashMap<String, AdEventListener>()
    /**
     * Keyed by context.toString() plus placement; the weak reference lets the view be collected,
     * so get() may return null.
     */
    val renderViews = HashMap<String, WeakReference<IRenderView?>>()
    /**
     * Created once by initBanner and reused for every placement.
     */
    var banner: OptBanner? = null

    fun show(container: ViewGroup, placement: String, listener: AdEventListener) {
        val context = container.context
        // Only the first call builds and loads the banner; if the config or its keys are null an
        // empty array is passed.
        if (banner == null)
            initBanner(context, UserApi.config?.stringArrays?.keys ?: arrayOf())

        banner?.shouldShow(placement)

        container.context?.let { context ->
            val key = context.toString() + placement
            // Removing the listener and destroying the earlier view for this screen and placement
            // clears out the previous show before a new one starts.
            listeners.remove(placement)
            renderViews[key]?.get()?.destroy()
        }

        // Captured by the wrapper so that onAdRequested reaches the caller at most once per show
        // call, even if several loads end.
        val flag = BooleanRef()
        flag.element = false
        listeners[placement] = object : AdEventListener {

            override fun onAdError(code: Int?) = listener.onAdError(code)
            override fun onAdRequested() {
                if (!flag.element) {
                    flag.element = true
                    listener.onAdRequested()
                }
            }

            override fun onShowStart(showType: ShowType?) = listener.onShowStart(showType)
            override fun onAdImpression(platform: Platform, type: ShowType?, ecpm: Double) {
                listener.onAdImpression(platform, type, ecpm)
            }

            override fun onAdFailed(code: Int, msg: String) = listener.onAdFailed(code, msg)
            override fun onAdPaid(platform: Platform, showType: ShowType?, ecpm: Double) {
                listener.onAdPaid(platform, showType, ecpm)
            }

            override fun onAdShown(platform: Platform, showType: ShowType?) {
                listener.onAdShown(platform, showType)
            }

            // Close events are not passed on, and the wrapper always reports itself active;
            // onAdDelayReady checks the caller's own listener instead.
            override fun onAdClosed() {}
            override fun isActive(): Boolean = true
        }

        // A non-null isReady result means an ad is already available, and the wrapper gets its
        // callbacks before the SDK shows it.
        if (banner?.isReady() != null) {
            listeners[placement]?.onAdError(-1)
            UserApi.toPlatform(banner?.isReady()?.platformId)
            listeners[placement]?.onShowStart(ShowType.Banner)
        }

        val bannerView = banner?.show(container, placement, object : OptAdRenderShowListener {
            // Per show call: the first isAdmob pingback posts a paid event, and later ones are
            // reported as impressions through onRender.
            private var rendered = false
            // Reports an impression with the ad's ecpm, or 0.0 if it is missing.
            fun onRender(optAdInfo: OptAdInfo?) {
                val platform = UserApi.toPlatform(optAdInfo?.platformId)
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("", "")).append(AdType.BANNER.text)
                Logger.log(builder.append(optAdInfo?.mainInfo).toString())
                listeners[placement]?.onAdImpression(platform, ShowType.Banner, optAdInfo?.ecpm ?: 0.0)
            }

            override fun onAdClicked(optAdInfo: OptAdInfo?) {
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("", "")).append(AdType.BANNER.text)
                Logger.log(builder.append(optAdInfo?.mainInfo).toString())
                val platform = UserApi.toPlatform(optAdInfo?.platformId)
                // A click is passed to the listener as onAdShown.
                listeners[placement]?.onAdShown(platform, ShowType.Banner)
            }

            override fun onAdClose(optAdInfo: OptAdInfo?) {
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("", "")).append(AdType.BANNER.text)
                Logger.log(builder.append(optAdInfo?.mainInfo).toString())
            }

            override fun onAdShowFailed(optAdInfo: OptAdInfo?, optAdError: OptAdError?) {
                val platform = UserApi.toPlatform(optAdInfo?.platformId)
                Logger.log("${AdType.BANNER}${StringDecoder.decode("", "")}${platform.text}")
                // A missing error code becomes -1 and a missing message becomes an empty string.
                listeners[placement]?.onAdFailed(
                    optAdError?.thirdErrorCode ?: -1, optAdError?.errorMsg ?: ""
                )
            }

            override fun onAdShowSuccess(optAdInfo: OptAdInfo?) {
                // Only ads without the isAdmob flag report paid on show success; flagged ads
                // report it from onAdmobPingBack.
                if (optAdInfo != null && !optAdInfo.isAdmob) {
                    mainHandler.post(RunnableTask(optAdInfo, placement, 0))
                }
            }

            override fun onAdmobPingBack(adInfo: OptAdInfo?) {
                if (adInfo != null && adInfo.isAdmob) {
                    Logger.log("${AdType.BANNER}${StringDecoder.decode("", "")}${adInfo.ecpm}")
                    if (rendered) {
                        onRender(adInfo)
                    } else {
                        rendered = true
                        mainHandler.post(RunnableTask(adInfo, placement, 0))
                    }
                }
            }

            override fun onAdReward(optAdInfo: OptAdInfo?, code: Int) {}
            // Runs only when an ad is ready and the caller is still active. It clears the
            // container and calls show again, which replaces this placement's listener and render
            // view.
            override fun onAdDelayReady() {
                Logger.log(AdType.BANNER.text + StringDecoder.decode("", ""))
                if (banner?.isReady() != null && listener.isActive()) {
                    container.removeAllViewsInLayout()
                    show(container, placement, listener)
                }
            }

            // Refreshes of ads without the isAdmob flag count as impressions; flagged ads get
            // theirs from later pingbacks.
            override fun onAdRefresh(optAdInfo: OptAdInfo?) {
                if (optAdInfo != null && !optAdInfo.isAdmob) {
                    onRender(optAdInfo)
                }
            }
        })
        // Uses the same key as the start of show, so the next show for this screen and placement
        // destroys this view.
        renderViews[context.toString() + placement] = WeakReference(bannerView)
    }

    /**
     * Picks one unit from placements and creates a 320x50 banner for it if none exists. Loading
     * starts on every call. The first loadAd argument is whether this pick equals a fresh pick
     * from the config keys; it is false when the config or its keys are null.
     */
    fun initBanner(context: Context, placements: Array<String>) {
        val placement = AdUnitUtils.pick(placements)
        if (banner == null)
            banner = OptBanner(placement, OptBannerType.TYPE_BANNER_320_50)

        banner?.loadAd(
            placement == UserApi.config?.stringArrays?.keys?.let { AdUnitUtils.pick(it) },
            object : OptAdLoadListener {
                override fun onAdLoadFirst(optAdInfo: OptAdInfo?) {
                    val builder = StringBuilder()
                    builder.append(StringDecoder.decode("", "")).append(AdType.BANNER.text)
                    Logger.log(
                        builder.append(UserApi.toPlatform(optAdInfo?.platformId).text)
                            .append(']').toString()
                    )
                }

                override fun cannotConcurrencyLoadByPlacementIsLoading() {
                    Logger.log(
                        AdType.BANNER.text + StringDecoder.decode("", "")
                    )
                }

                override fun onAdLoadEnd(
                    status: OptStatus?, optAdInfo: OptAdInfo?, optAdError: OptAdError?
                ) {
                    // Any status other than success, null included, is only logged and no listener
                    // is notified.
                    if (status == OptStatus.STATUS_SUCCESS) {
                        val builder = StringBuilder()
                        builder.append(StringDecoder.decode("", "")).append(AdType.BANNER.text)
                        Logger.log(
                            builder.append(UserApi.toPlatform(optAdInfo?.platformId).text)
                                .append(']').toString()
                        )
                        // Routed by the ad's positionId to the listener registered for that
                        // placement; nothing happens if none is registered.
                        listeners[optAdInfo?.positionId]?.onAdRequested()
                    } else {
                        val builder = StringBuilder()
                        builder.append(StringDecoder.decode("", "")).append(AdType.BANNER.text)
                        Logger.log(
                            builder.append(optAdError?.errorMsg).toString()
                        )
                    }
                }
            })
    }
}
