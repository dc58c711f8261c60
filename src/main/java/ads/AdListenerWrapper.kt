/*
 * Wraps an optional AdEventListener for one placement and adds revenue reporting, event tracking
 * and failure logging around it. Impressions and paid events both accumulate and report revenue.
 * Shows and show starts are tracked through AdManager. Only paid, closed, show-start, error and
 * activity queries reach the delegate. A shown ad also stores retention data on AdManager, which
 * clearRetention later consumes and clears.
 */
package ads

import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.tracker.model.PushObject
import com.bp.tracker.model.RetentionData
import strings.StringDecoder
import adevent.AdEventListener
import app.analytics.AdRevenueReporter

class AdListenerWrapper(
    val delegate: AdEventListener?,
    val adManager: AdManager,
    val placement: String
) : AdEventListener {

    override fun onAdRequested() {
    }

    override fun onAdImpression(platform: Platform, type: ShowType?, revenue: Double) {
        AdRevenueReporter.accumulateRevenue(revenue)
        // A null type is reported as Banner.
        AdRevenueReporter.reportAdRevenue(platform, type ?: ShowType.Banner, StringDecoder.decode("", ""), StringDecoder.decode("", ""), revenue)
    }

    override fun onAdShown(platform: Platform, type: ShowType?) {
        AdLogger.logShow(platform, placement, ShowType.Banner, ShowType.Banner)
        adManager.trackAdEventCompact(StringDecoder.decode("", ""), placement, platform, type)
        // Setting retentionData here is what gives clearRetention something to schedule.
        adManager.retentionData = RetentionData(PushObject.RETENTION_4)
    }

    override fun onAdPaid(platform: Platform, type: ShowType?, revenue: Double) {
        delegate?.onAdPaid(platform, type, revenue)
        AdRevenueReporter.accumulateRevenue(revenue)
        AdRevenueReporter.reportAdRevenue(platform, type ?: ShowType.Banner, StringDecoder.decode("", ""), StringDecoder.decode("", ""), revenue)
        adManager.trackAdEventCompact(StringDecoder.decode("", ""), placement, platform, type, revenue = revenue)
    }

    override fun onAdFailed(loadRequestCount: Int, errorMessage: String) {
        adManager.logAdShow(placement, ShowType.Banner, errorMessage, loadRequestCount)
    }

    override fun isActive(): Boolean {
        // Without a delegate the wrapper reports itself inactive.
        return delegate?.isActive() ?: false
    }

    override fun onAdClosed() {
        delegate?.onAdClosed()
    }

    override fun onShowStart(type: ShowType?) {
        adManager.trackAdEventCompact(StringDecoder.decode("", ""), placement, Platform.Other, type, false)
        delegate?.onShowStart(type)
    }

    override fun onAdError(errorCode: Int?) {
        delegate?.onAdError(errorCode)
    }
}
