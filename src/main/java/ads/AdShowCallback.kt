/*
 * Wraps an AdHolder delegate for one ad show and keeps the ad manager's showing flag, revenue
 * reporting and persisted show counter in step with the ad's lifecycle callbacks. When the
 * configured showType is Inter, show requests and clicks are tracked through adManager instead of
 * being forwarded. For any other showType they go to the delegate. The showStartTime and adShown
 * values are read and written through the Ref objects the constructor receives, so onAdShown must
 * set adShown before onCheckClose will produce a close.
 */
package ads

import app.analytics.AdRevenueReporter
import androidx.appcompat.app.AppCompatActivity
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.tracker.PressureApp
import com.bp.tracker.model.PushObject
import com.bp.tracker.model.RetentionData
import com.tencent.mmkv.MMKV
import config.AdFlags
import common.ActivityHelper
import listener.AdHolder
import logging.Logger
import prefs.PrefsHelper
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.BooleanRef
import strings.StringDecoder
import util.IdGenerator

class AdShowCallback(
    private val adManager: AdManager,
    private val activity: AppCompatActivity?,
    private val delegate: AdHolder?,
    private val showStartTime: LongRef,
    private val adUnitId: String,
    private val showType: ShowType,
    private val adShown: BooleanRef,
    private val placementTag: String?
) : AdHolder {
    /**
     * Branches on the configured showType, not on the type argument, so an Inter wrapper never
     * forwards the request to the delegate.
     */
    override fun onShowRequested(type: ShowType?) {
        if (this.showType == ShowType.Inter) {
            adManager.trackAdEventCompact(StringDecoder.decode("", ""), adUnitId, Platform.Other, type, false)
        } else {
            delegate?.onShowRequested(type)
        }
    }

    override fun onAdClicked(platform: Platform, type: ShowType?) {
        AdLogger.logAdEvent(platform, this.adUnitId, this.showType, type ?: ShowType.Inter)
        if (this.showType == ShowType.Inter) {
            adManager.trackAdEventCompact(StringDecoder.decode("", ""), adUnitId, platform, type)
        } else {
            delegate?.onAdClicked(platform, type)
        }
    }

    override fun onCheckClose() {
        Logger.debug(StringDecoder.decode("", ""), adManager.logTag)
        // A close check that arrives before any onAdShown is ignored; once the ad has been shown,
        // a close is produced with zero revenue.
        if (!this.adShown.element) {
            return
        }

        Logger.debug(StringDecoder.decode("", ""), adManager.logTag)
        onAdClosed(IdGenerator.nowMillis() - showStartTime.element, 0.0)
    }

    override fun onAdShown(platform: Platform, type: ShowType?, revenue: Double) {
        if (this.showType == ShowType.Inter) {
            adManager.retentionData = RetentionData(PushObject.RETENTION_3)
        }
        PressureApp.adActive = true
        IdGenerator.nowMillis()
        this.adShown.element = true
        adManager.isShowing = true
        ActivityHelper.restore(activity)
        Logger.debug(StringDecoder.decode("", ""), adManager.logTag)
        delegate?.onAdShown(platform, type, revenue)
        val shownType = type ?: ShowType.Inter
        // An explicit placementTag wins; only when it is null does AdLogger.placementMode (1, 2, 3
        // or any other value) choose the name.
        val placementName = placementTag ?: when (AdLogger.placementMode) {
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
        AdRevenueReporter.reportAdRevenue(
            platform,
            shownType,
            placementName,
            StringDecoder.decode("", ""),
            revenue
        )
        if (this.showType == ShowType.Inter) {
            adManager.trackAdEventCompact(StringDecoder.decode("", ""), adUnitId, platform, type, revenue = revenue)
        }
        // Pre-increment: a stored count of 4 becomes 5, and 5 is the value that gets persisted.
        val showCount = ++AdFlags.showCount
        val key = StringDecoder.decode("", "")
        try {
            // Falls back to the default MMKV instance when PrefsHelper has none; any exception is
            // printed and swallowed, so the show callback still finishes.
            val mmkv = PrefsHelper.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode(key, showCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdFailed(platform: Platform, type: ShowType, errorCode: Int, errorMessage: String) {
        ActivityHelper.restore(activity)
        // Unlike the other callbacks, this checks the type argument rather than the configured
        // showType.
        if (type == ShowType.Inter) {
            adManager.logAdResult(StringDecoder.decode("", ""), adUnitId, platform, type, errorCode, errorMessage)
            adManager.logAdShow(adUnitId, ShowType.Inter, errorMessage, errorCode)
        }
        delegate?.onAdFailed(platform, type, errorCode, errorMessage)
    }

    override fun onAdClosed(elapsedTime: Long, revenue: Double) {
        AdRevenueReporter.accumulateRevenue(revenue)
        adManager.isShowing = false
        activity?.let { ActivityHelper.restore(it) }
        // The elapsedTime argument is not passed on. The delegate gets the time recomputed from
        // showStartTime, so a start of 1000 and a current time of 4000 give 3000.
        delegate?.onAdClosed(IdGenerator.nowMillis() - showStartTime.element, revenue)
        adManager.retentionData = null
    }
}
