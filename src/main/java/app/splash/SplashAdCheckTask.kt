package app.splash

import android.os.SystemClock
import android.text.TextUtils

import ref.AdLoadState
import ref.BooleanFlag
import ref.IntRef

import com.bp.tracker.databinding.ActivitySplashBinding
import com.bp.tracker.ui.activity.SplashSecondBaseActivity

import ads.AdLogger
import logging.Logger
import app.ads.banner.AppOpenAdCache
import strings.StringDecoder
import remote.ConfigManager
import config.AdFlags
import adunits.AdUnitUtils

class SplashAdCheckTask(
    private val loadState: AdLoadState,
    private val startTime: Long,
    private val progressState: IntRef,
    private val timingState: IntRef,
    private val activity: SplashSecondBaseActivity,
    private val openAdReady: BooleanFlag,
    private val appOpenReady: BooleanFlag,
    private val interstitialReady: BooleanFlag,
    private val interstitialLoaded: BooleanFlag,
    private val interstitialShown: AdLoadState,
    private val onFinish: Runnable,
    private val appOpenShown: AdLoadState
) : Runnable {
    override fun run() {
        if (loadState.value != null) {
            val drift = SystemClock.uptimeMillis() - startTime

            if (progressState.value >= 100 || drift > timingState.value + 1000) {
                val splashBinding = activity.requireBinding() as ActivitySplashBinding
                splashBinding.splashContainer.post(SplashDispatchRunnable(activity, appOpenReady.value, 0))
            }

            if (!openAdReady.value) {
                val placementId = AdLogger.getOpenAdUnitId()
                val cache = AppOpenAdCache
                openAdReady.value = cache.openAds.isNotEmpty() && cache.openAds?.get(placementId)?.isLoadComplete() != null
            }

            if (!appOpenReady.value) {
                val placementId = AdLogger.getOpenAdUnitId()
                appOpenReady.value = AppOpenAdCache.isAdAvailable(placementId)
            }

            val logger = AdLogger
            val placementId = logger.getInterstitialUnitId()

            if (!interstitialReady.value) {
                interstitialReady.value = if (TextUtils.isEmpty(placementId)) {
                    logger.isInterstitialReady(AdUnitUtils.pickUnitId(ConfigManager.getConfig().inters))
                } else {
                    logger.isInterstitialReady(placementId)
                }
            }

            if (!interstitialLoaded.value) {
                if (TextUtils.isEmpty(placementId)) {
                    interstitialLoaded.value = logger.isInterstitialLoaded(AdUnitUtils.pickUnitId(ConfigManager.getConfig().inters))
                } else {
                    interstitialLoaded.value = logger.isInterstitialLoaded(placementId)
                }
            }

            val showSplashOpen = !AdFlags.splashInterstitialEnabled && openAdReady.value && appOpenReady.value
            val showSplashInterstitial = AdFlags.splashInterstitialEnabled && openAdReady.value && interstitialReady.value && appOpenReady.value && interstitialLoaded.value

            when {
                showSplashOpen || showSplashInterstitial -> {
                    if (interstitialShown.value != true) {
                        if (interstitialShown.value == null) {
                            val placementId = StringDecoder.decode("", "")
                            Logger.log("$placementId$drift", activity.logTag)
                            interstitialShown.value = false
                        }
                        activity.cancelPendingTasks()
                        interstitialShown.value = true
                        logger.showAd(activity, null)
                        onFinish.run()
                        return
                    }
                }
            }

            if (appOpenReady.value && appOpenShown.value != true && drift > activity.maxWaitMillis) {
                val placementId = StringDecoder.decode("", "")
                Logger.log("$placementId${activity.maxWaitMillis}${StringDecoder.decode("", "")}$drift", activity.logTag)
                logger.showAd(activity, null)
                activity.cancelPendingTasks()
                appOpenShown.value = true
                onFinish.run()
            }
        }
    }
}
