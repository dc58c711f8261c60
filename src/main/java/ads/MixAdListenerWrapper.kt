/*
 * Wraps an optional AdEventListener for one placement and behaves differently depending on
 * showType. For Mix it tracks shows and paid events itself and reports revenue under Mix. For
 * other types it hands shows to the delegate and only forwards paid events. Every paid event also
 * accumulates revenue, and both paid events and errors log an analytics event whose name is
 * StringDecoder output followed by the placement.
 */
package ads

import android.os.Bundle
import app.analytics.AdRevenueReporter
import app.splash.ExceptionMessageBuilder
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.tracker.model.PushObject
import com.bp.tracker.model.RetentionData
import com.frame.mvvm.base.Ktx
import com.google.firebase.analytics.FirebaseAnalytics
import strings.StringDecoder
import adevent.AdEventListener
import logging.Logger

class MixAdListenerWrapper(
    val delegate: AdEventListener?,
    val showType: ShowType,
    val adManager: AdManager,
    val placement: String
) : AdEventListener {

    override fun onAdRequested() {
    }


    override fun onAdImpression(platform: Platform, type: ShowType?, revenue: Double) {
    }

    override fun onAdShown(platform: Platform, type: ShowType?) {
        AdLogger.logShow(platform, placement, showType, type ?: ShowType.Mix)
        adManager.retentionData = RetentionData(PushObject.RETENTION_4)
        if (showType == ShowType.Mix) {
            adManager.trackAdEventCompact(StringDecoder.decode("", ""), placement, platform, type)
        } else {
            // For non-Mix types a delegate must be present, since !! throws on null.
            delegate!!.onAdShown(platform, type)
        }
    }

    override fun onAdPaid(platform: Platform, type: ShowType?, revenue: Double) {
        if (showType == ShowType.Mix) {
            // In the Mix branch the delegate still hears the paid event before revenue is reported
            // and tracked.
            delegate?.onAdPaid(platform, type, revenue)
            AdRevenueReporter.reportAdRevenue(platform, type ?: ShowType.Mix, StringDecoder.decode("", ""), StringDecoder.decode("", ""), revenue)
            adManager.trackAdEventCompact(StringDecoder.decode("", ""), placement, platform, type, revenue = revenue)
        } else {
            delegate?.onAdPaid(platform, type, revenue)
        }

        // This runs for every showType, unlike the reporting above, which is Mix only.
        AdRevenueReporter.accumulateRevenue(revenue)

        // With placement "home", the event name is the decoded prefix immediately followed by
        // home.
        val fullRef = "${StringDecoder.decode("", "")}$placement"
        val bundle = Bundle()
        FirebaseAnalytics.getInstance(Ktx.app).logEvent(fullRef, bundle)
        Logger.debug(ExceptionMessageBuilder.build("", "", StringBuilder(), fullRef), StringDecoder.decode("", ""))
    }


    override fun onAdFailed(loadRequestCount: Int, errorMessage: String) {
        adManager.logAdShow(placement, ShowType.Mix, errorMessage, loadRequestCount)
    }

    override fun isActive(): Boolean {
        return delegate?.isActive() ?: false
    }

    override fun onAdClosed() {
        // onAdClosed, onShowStart and onAdError all require a non-null delegate.
        delegate!!.onAdClosed()
    }

    override fun onShowStart(type: ShowType?) {
        delegate!!.onShowStart(type)
        adManager.trackAdEventCompact(StringDecoder.decode("", ""), placement, Platform.Other, type, false)
    }

    override fun onAdError(errorCode: Int?) {
        val fullRef = "${StringDecoder.decode("", "")}$placement"
        val bundle = Bundle()
        FirebaseAnalytics.getInstance(Ktx.app).logEvent(fullRef, bundle)
        Logger.debug(ExceptionMessageBuilder.build("", "", StringBuilder(), fullRef), StringDecoder.decode("", ""))
        delegate!!.onAdError(errorCode)
    }
}
