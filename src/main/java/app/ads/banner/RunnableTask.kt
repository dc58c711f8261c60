package app.ads.banner

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.view.ViewGroup
import app.bigo.BigoBannerAdapter
import com.ads.base.model.AdType
import com.ads.base.model.ShowType
import com.bp.tracker.db.entity.ArticlesDao
import com.bp.tracker.db.entity.ArticlesEntity
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import logging.Logger
import crash.CrashGuard
import config.AdFlags
import futures.Futures
import java.util.concurrent.Callable
import sdkcore.AppInfo
import sdkcore.Config
import netutils.Utils
import netmonitor.Monitor
import tracking.Tracker
import adparams.AdLoadParams
import network.NetworkCallback
import network.NetworkManager
import sg.bigo.ads.api.AdSize
import loaders.Loader
import display.DisplayUtils

class RunnableTask(
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Int
) : Runnable {

    // Takes the two arguments in swapped order.
    constructor(second: Any?, first: Any?, kind: Int, marker: android.support.v4.media.b_2?) :
        this(first, second, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val info = firstArg as OptAdInfo?
                val placement = secondArg as String
                val platform = UserApi.toPlatform(info?.platformId)
                val builder = StringBuilder()
                androidx.appcompat.view.menu.a_2.h(AdType.BANNER, builder, "", "")
                Logger.log(builder.append(info?.mainInfo).toString())
                val listener = BannerAdManager.listeners[placement]
                listener?.onShowSuccess(platform, ShowType.Banner, info?.ecpm ?: 0.0)
            }

            1 -> {
                com.applovin.exoplayer2.m.n_2.a_2.e(
                    firstArg as com.applovin.exoplayer2.m.n_2.a_2,
                    secondArg as com.applovin.exoplayer2.c.e_2
                )
            }

            2 -> (firstArg as ArticlesDao).insertAll(
                *(secondArg as Array<out ArticlesEntity>)
            )

            3 -> {
                val defaultUrl = secondArg as String
                val helper = firstArg as Tracker
                val factory = Tracker.Companion
                if (!CrashGuard.isDisabled(Tracker::class.java)) try {
                    val savedUrl = com.facebook.internal.f0_2.y("", defaultUrl)
                    val config = Config.Companion.load()
                    if (savedUrl == null || savedUrl != helper.lastUrl) {
                        helper.update(factory.create(defaultUrl, config, AppInfo.current()), savedUrl)
                    }
                } catch (tr: Throwable) {
                    CrashGuard.report(tr, Tracker::class.java)
                }
            }

            4 -> {
                DrmSessionEventListener.EventDispatcher.a(
                    firstArg as DrmSessionEventListener.EventDispatcher,
                    secondArg as DrmSessionEventListener
                )
            }

            5 -> {
                VideoRendererEventListener.EventDispatcher.a(
                    firstArg as VideoRendererEventListener.EventDispatcher,
                    secondArg as DecoderCounters
                )
            }

            6 -> {
                val call = firstArg as Callable<Any?>
                val future = secondArg as Futures.Setter
                try {
                    val result = call.call()
                    (future as Futures.InnerSetter).owner.set(result)
                } catch (e: Exception) {
                    (future as Futures.InnerSetter).fail(e)
                }
            }

            7 -> {
                val monitor = firstArg as Monitor
                val context = secondArg as Context
                val state = monitor.state
                if (state.manager == null) state.manager = NetworkManager(context)
                state.networkType = Utils.networkType(context)
                state.refresh()
                try {
                    if (state.callback == null) {
                        val r = NetworkRequest.Builder().build()
                        val manager = context.getSystemService("") as ConnectivityManager?
                        if (manager != null) {
                            val callback = NetworkCallback(context)
                            state.callback = callback
                            manager.registerNetworkCallback(r, callback)
                        }
                    }
                } catch (e: Throwable) {
                    // a failed registration is ignored
                }
                monitor.refresh(context, -10)
            }

            8 -> {
                val bigoBannerAdapter = firstArg as BigoBannerAdapter
                val viewGroup = secondArg as ViewGroup
                val bannerAd = bigoBannerAdapter.bannerAd
                if (bannerAd != null && bannerAd.adView() != null) {
                    androidx.appcompat.widget.a_2.i(
                        android.support.v4.media.b_2.f(""),
                        bigoBannerAdapter.adId, ""
                    )
                    if (bigoBannerAdapter.adSize == AdSize.MEDIUM_RECTANGLE) {
                        val adView = bigoBannerAdapter.bannerAd?.adView()
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DisplayUtils.dpToPx(250.0f)
                        )
                        viewGroup.addView(adView, layoutParams)
                    } else {
                        val adView2 = bigoBannerAdapter.bannerAd?.adView()
                        val layoutParams2 = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DisplayUtils.dpToPx(50.0f)
                        )
                        viewGroup.addView(adView2, layoutParams2)
                    }
                }
            }

            9 -> {
                val instance = firstArg as MBBidNewInterstitialHandler
                val params = secondArg as AdLoadParams
                val flagMode = AdFlags.mode
                instance.loadFromBid(params.bid)
            }

            10 -> {
                val appOpen = firstArg as ActualAdAppOpen
                val activity = secondArg as Activity
                val adapter = appOpen.x
                if (adapter == null || !adapter.canShow(activity)) {
                    if (appOpen.x == null) {
                        val oaee = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL
                        appOpen.u(oaee.code, 0, oaee.msg)
                    } else {
                        val oaee = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR
                        appOpen.u(oaee.code, 0, oaee.msg)
                    }
                }
            }

            else -> {
                val loader = secondArg as Loader
                val info = firstArg as OptAdInfo?
                loader.loadListener?.onAdLoadFirst(info)
            }
        }
    }
}
