/*
 * Polls ad readiness during the splash screen and decides when to show an ad and end the splash.
 * Its readiness flags live in Ref holders passed in by the creator, so their values carry over
 * between runs and are visible to that creator. Each run may post a finish to the splash container
 * once progress or time runs out. It then updates the flags through AdLogger and AppOpenAdCache,
 * and shows an ad and runs onFinish when the required flags are set. Nothing happens while
 * loadState holds null.
 */
package app.splash

import android.os.SystemClock
import android.text.TextUtils

import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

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
    private val loadState: ObjectRef<Boolean?>,
    private val startTime: Long,
    private val progressState: IntRef,
    private val timingState: IntRef,
    private val activity: SplashSecondBaseActivity,
    private val openAdReady: BooleanRef,
    private val appOpenReady: BooleanRef,
    private val interstitialReady: BooleanRef,
    private val interstitialLoaded: BooleanRef,
    private val interstitialShown: ObjectRef<Boolean?>,
    private val onFinish: Runnable,
    private val appOpenShown: ObjectRef<Boolean?>
) : Runnable {
    override fun run() {
        // The whole check is skipped until loadState holds a non-null value.
        if (loadState.element != null) {
            // Milliseconds since startTime on the uptime clock, which does not count deep sleep.
            val drift = SystemClock.uptimeMillis() - startTime

            // Example: timingState 3000 and drift 4100 gives 4100 > 4000, so the finish is posted
            // even if progress is below 100. There is no return here, so the ad checks below still
            // run in the same pass.
            if (progressState.element >= 100 || drift > timingState.element + 1000) {
                val splashBinding = activity.requireBinding() as ActivitySplashBinding
                splashBinding.splashContainer.post(SplashDispatchRunnable(activity, appOpenReady.element, 0))
            }

            // Each flag is only recomputed while false, so once it turns true it stays true for
            // later runs.
            if (!openAdReady.element) {
                val placementId = AdLogger.getOpenAdUnitId()
                val cache = AppOpenAdCache
                openAdReady.element = cache.openAds.isNotEmpty() && cache.openAds?.get(placementId)?.isLoadComplete() != null
            }

            if (!appOpenReady.element) {
                val placementId = AdLogger.getOpenAdUnitId()
                appOpenReady.element = AppOpenAdCache.isAdAvailable(placementId)
            }

            val logger = AdLogger
            val placementId = logger.getInterstitialUnitId()

            if (!interstitialReady.element) {
                // An empty interstitial id falls back to a unit id picked from the remote config's
                // inters list.
                interstitialReady.element = if (TextUtils.isEmpty(placementId)) {
                    logger.isInterstitialReady(AdUnitUtils.pickUnitId(ConfigManager.getConfig().inters))
                } else {
                    logger.isInterstitialReady(placementId)
                }
            }

            if (!interstitialLoaded.element) {
                if (TextUtils.isEmpty(placementId)) {
                    interstitialLoaded.element = logger.isInterstitialLoaded(AdUnitUtils.pickUnitId(ConfigManager.getConfig().inters))
                } else {
                    interstitialLoaded.element = logger.isInterstitialLoaded(placementId)
                }
            }

            // splashInterstitialEnabled chooses the rule. When it is off, the open-ad and app-open
            // flags are enough. When it is on, both interstitial flags are needed as well.
            val showSplashOpen = !AdFlags.splashInterstitialEnabled && openAdReady.element && appOpenReady.element
            val showSplashInterstitial = AdFlags.splashInterstitialEnabled && openAdReady.element && interstitialReady.element && appOpenReady.element && interstitialLoaded.element

            when {
                showSplashOpen || showSplashInterstitial -> {
                    // A null value marks the first show and is logged once with the drift. True
                    // blocks any further show through this branch.
                    if (interstitialShown.element != true) {
                        if (interstitialShown.element == null) {
                            val placementId = StringDecoder.decode("", "")
                            Logger.log("$placementId$drift", activity.logTag)
                            interstitialShown.element = false
                        }
                        // Pending tasks are cancelled before the ad is shown. The return after
                        // onFinish skips the timeout fallback below.
                        activity.cancelPendingTasks()
                        interstitialShown.element = true
                        logger.showAd(activity, null)
                        onFinish.run()
                        return
                    }
                }
            }

            // Timeout fallback: with maxWaitMillis 8000 and drift 8200, an available app-open ad
            // is shown even if the other flags are still false, at most once per appOpenShown.
            if (appOpenReady.element && appOpenShown.element != true && drift > activity.maxWaitMillis) {
                val placementId = StringDecoder.decode("", "")
                Logger.log("$placementId${activity.maxWaitMillis}${StringDecoder.decode("", "")}$drift", activity.logTag)
                logger.showAd(activity, null)
                activity.cancelPendingTasks()
                appOpenShown.element = true
                onFinish.run()
            }
        }
    }
}
