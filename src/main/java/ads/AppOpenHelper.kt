/*
 * Shows an app-open ad for a placement through AppOpenAdCache. The caller's AdShowListener is
 * wrapped in a listener that updates adManager's showing flag and callback and reports revenue;
 * unless suppressTracking is set, it also tracks each event. The wrapper is stored as
 * adManager.callback and in AppOpenAdCache.listenerMap under the placement key. The cached ad is
 * then told which unit to show, the request is announced, and show is started with an
 * AppOpenShowListener built from the same key.
 */
package ads

import app.ads.banner.AppOpenAdCache
import adsdk.AppOpenShowListener
import app.ads.banner.UserApi
import app.analytics.AdRevenueReporter
import android.app.Activity
import android.text.TextUtils
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.tracker.PressureApp
import coroutine.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.AdShowListener
import strings.StringDecoder

object AppOpenHelper {
    @JvmStatic
    fun showAppOpen(
        adManager: AdManager,
        activity: Activity,
        placement: String,
        adUnitId: String,
        autoShow: Boolean,
        delayMs: Long,
        listener: AdShowListener?,
        suppressTracking: Boolean
    ) {
        val listenerBase = object : AdShowListener {
            override fun onShowRequested(type: ShowType?) {
                // With tracking suppressed, the request goes to the caller instead of the tracker;
                // otherwise the caller never sees it.
                if (suppressTracking) {
                    listener?.onShowRequested(type)
                    return
                }
                adManager.trackAdEvent(StringDecoder.decode("", ""), adUnitId, Platform.Other, type, false, autoShow, null)
            }

            override fun onAdFailed(errorCode: Int, errorMessage: String) {
                listener?.onAdFailed(errorCode, errorMessage)
                // Clears adManager.callback on failure; isShowing is not changed here.
                adManager.callback = null
                if (!suppressTracking) {
                    adManager.logAdShow(adUnitId, ShowType.Open, errorMessage, errorCode)
                }
            }

            override fun onAdClicked(platform: Platform) {
                AdLogger.logAdEvent(platform, adUnitId, ShowType.Open, ShowType.Open)
                listener?.onAdClicked(platform)
                if (!suppressTracking) {
                    adManager.trackAdEvent(StringDecoder.decode("", ""), adUnitId, platform, ShowType.Open, success = autoShow)
                }
            }

            override fun onAdShown(platform: Platform, revenue: Double) {
                adManager.isShowing = true
                PressureApp.adActive = true
                AdRevenueReporter.accumulateRevenue(revenue)
                AdRevenueReporter.reportAdRevenue(platform, ShowType.Open, placement, StringDecoder.decode("", ""), revenue)
                listener?.onAdShown(platform, revenue)
                if (!suppressTracking) {
                    adManager.trackAdEvent(StringDecoder.decode("", ""), adUnitId, platform, ShowType.Open, success = autoShow, revenue = revenue)
                }
            }

            override fun onClose() {
                adManager.isShowing = false
                adManager.callback = null
                // The caller's onClose is posted to the main dispatcher, so it runs after this
                // method returns, even when onClose is called synchronously below.
                DispatcherProvider.scope.launch {
                    withContext(Dispatchers.Main) {
                        listener?.onClose()
                    }
                }
            }
        }

        adManager.callback = listenerBase
        // An empty placement ends the flow at once: no cache lookup or show happens, and the
        // caller only receives the posted onClose.
        if (TextUtils.isEmpty(placement)) {
            listenerBase.onClose()
            return
        }
        AppOpenAdCache.listenerMap[placement] = listenerBase
        // If openAdMap holds no ad for the placement, these ?. calls skip shouldShow and show, and
        // only onShowRequested runs.
        AppOpenAdCache.openAdMap[placement]?.shouldShow(adUnitId)
        UserApi.toPlatform(AppOpenAdCache.openAdMap[placement]?.isReady()?.platformId)
        AppOpenAdCache.listenerMap[placement]?.onShowRequested(ShowType.Open)
        AppOpenAdCache.openAdMap[placement]?.show(activity, adUnitId, AppOpenShowListener(placement))
    }
}
