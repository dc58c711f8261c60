/*
 * Turns ad revenue values into analytics events and running revenue totals. reportAdRevenue scales
 * one value by 1000 and sends a Firebase event carrying platform, format, unit and placement,
 * unless the platform is Admob and a remote config integer equals 1. It then logs two map events
 * through AnalyticsManager either way. accumulateRevenue adds the same raw value to several
 * AdFlags totals and persists two of them in MMKV. Within a day of AdFlags.firstLaunchTime it
 * fires threshold events, and the reward, app and banner sums reset to zero once their event
 * fires.
 */
package app.analytics

import android.os.Bundle
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.frame.mvvm.base.Ktx
import com.google.firebase.analytics.FirebaseAnalytics
import com.tencent.mmkv.MMKV
import logging.Logger
import prefs.PrefsHelper
import strings.StringDecoder
import remote.ConfigManager
import config.AdFlags
import util.IdGenerator
import java.math.BigDecimal

object AdRevenueReporter {

    /**
     * Worked example: valueMicros 1500.0 divided by 1000 at 9 decimal places, rounded half-up,
     * gives 1.5, which every event below carries.
     */
    fun reportAdRevenue(
        platform: Platform,
        adFormat: ShowType,
        adUnitId: String,
        placement: String,
        valueMicros: Double
    ) {
        // Scale the value down by 1000 for reporting
        val valueUsd = BigDecimal(valueMicros).divide(
            BigDecimal(1000), 9, BigDecimal.ROUND_HALF_UP
        ).toDouble()

        // True for any platform other than Admob; for Admob it is true only when the remote
        // integer is not 1, so that one setting suppresses just the Firebase event.
        val shouldReport = (platform.text != Platform.Admob.text) ||
            (platform.text == Platform.Admob.text && ConfigManager.getInt(
                StringDecoder.decode("", "")) != 1)

        if (shouldReport) {
            val bundle = Bundle().apply {
                putString(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""))
                putString(StringDecoder.decode("", ""), platform.text)
                putString(StringDecoder.decode("", ""), adFormat.report)
                putString(StringDecoder.decode("", ""), adUnitId)
                putString(StringDecoder.decode("", ""), placement)
                putDouble(StringDecoder.decode("", ""), valueUsd)
            }
            Logger.log(
                StringDecoder.decode("", "") + platform.text +
                    StringDecoder.decode("", "") + valueUsd,
                StringDecoder.decode("", "")
            )
            // Uses the application context from Ktx, so the call does not depend on any activity
            // being alive.
            FirebaseAnalytics.getInstance(com.frame.mvvm.base.Ktx.app).logEvent(StringDecoder.decode("", ""), bundle)
        }

        // Runs whether or not shouldReport passed, so AnalyticsManager sees every impression.
        AnalyticsManager.logEventWithMap(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") to valueUsd,
            StringDecoder.decode("", "") to placement
        )
        // Same event shape at 80 percent of the value, e.g. 1.5 becomes 1.2.
        AnalyticsManager.logEventWithMap(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") to valueUsd * 0.8,
            StringDecoder.decode("", "") to placement
        )
    }

    /**
     * The raw value, not scaled, is added to every total; scaling happens only when the totals are
     * compared with thresholds further down.
     */
    fun accumulateRevenue(valueMicros: Double) {
        AdFlags.interRevenue += valueMicros
        val interKey = StringDecoder.decode("", "")
        try {
            // Falls back to the default MMKV instance when PrefsHelper has none; a write failure
            // is only printed, and the in-memory total stays updated.
            val mmkv = PrefsHelper.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode(interKey, AdFlags.interRevenue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Banner, reward and app totals change through update methods, while the splash total is
        // changed directly and then persisted by hand.
        AdFlags.updateBannerRevenue(AdFlags.bannerRevenue + valueMicros)
        AdFlags.updateRewardRevenue(AdFlags.rewardRevenue + valueMicros)
        AdFlags.splashRevenue += valueMicros
        val splashKey = StringDecoder.decode("", "")
        try {
            val mmkv = PrefsHelper.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode(splashKey, AdFlags.splashRevenue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AdFlags.updateAppRevenue(AdFlags.appRevenue + valueMicros)

        // Totals at or below zero count as 0.0; a raw total of 20 becomes 0.02, the lowest tier.
        val rInter = if (AdFlags.interRevenue > 0) AdFlags.interRevenue / 1000.0 else 0.0
        val rBanner = if (AdFlags.bannerRevenue > 0) AdFlags.bannerRevenue / 1000.0 else 0.0
        val rReward = if (AdFlags.rewardRevenue > 0) AdFlags.rewardRevenue / 1000.0 else 0.0
        val rApp = if (AdFlags.appRevenue > 0) AdFlags.appRevenue / 1000.0 else 0.0

        Logger.log(
            StringDecoder.decode("", "") + rInter,
            StringDecoder.decode("", "")
        )
        Logger.log(
            StringDecoder.decode("", "") + rBanner,
            StringDecoder.decode("", "")
        )

        // Only report within one day of the stored start time
        if (IdGenerator.now() - AdFlags.firstLaunchTime() > 86400000L) return

        // Reached only while at most 86,400,000 ms (24 hours) have passed since firstLaunchTime; a
        // difference of exactly that much still reports.
        val analytics = AnalyticsManager

        // Each threshold reached fires its own event, so 0.25 fires six events (0.02 to 0.2); this
        // method does not reset the inter total, so those tiers fire again on later calls while
        // the total stays above them.
        if (rInter >= 0.02) analytics.logEventWithValue(revenueTier0_02Event, true, rInter)
        if (rInter >= 0.04) analytics.logEventWithValue(revenueTier0_04Event, true, rInter)
        if (rInter >= 0.06) analytics.logEventWithValue(revenueTier0_06Event, true, rInter)
        if (rInter >= 0.08) analytics.logEventWithValue(revenueTier0_08Event, true, rInter)
        if (rInter >= 0.1) analytics.logEventWithValue(revenueTier0_1Event, true, rInter)
        if (rInter >= 0.2) analytics.logEventWithValue(revenueTier0_2Event, true, rInter)
        if (rInter >= 0.3) analytics.logEventWithValue(revenueTier0_3Event, true, rInter)
        if (rInter >= 0.4) analytics.logEventWithValue(revenueTier0_4Event, true, rInter)
        if (rInter >= 0.5) analytics.logEventWithValue(revenueTier0_5Event, true, rInter)
        if (rInter >= 0.6) analytics.logEventWithValue(revenueTier0_6Event, true, rInter)
        if (rInter >= 0.7) analytics.logEventWithValue(revenueTier0_7Event, true, rInter)
        if (rInter >= 0.8) analytics.logEventWithValue(revenueTier0_8Event, true, rInter)
        if (rInter >= 0.9) analytics.logEventWithValue(revenueTier0_9Event, true, rInter)
        if (rInter >= 1.0) analytics.logEventWithValue(revenueTier1_0Event, true, rInter)

        // Threshold 0.01 means a raw reward sum of 10; after the event the sum restarts at zero
        // and must build up again.
        if (rReward >= 0.01) {
            val bundle = Bundle().apply {
                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                putFloat(StringDecoder.decode("", ""), rReward.toFloat())
            }
            analytics.logEventWithBundle(rewardRevenueEvent, bundle)
            AdFlags.updateRewardRevenue(0.0)
        }

        // Needs a raw app sum of 50; it resets after firing, but only inside the one-day window,
        // so later sums keep growing.
        if (rApp >= 0.05) {
            val bundle = Bundle().apply {
                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                putFloat(StringDecoder.decode("", ""), rApp.toFloat())
            }
            analytics.logEventWithBundle(appRevenueEvent, bundle)
            AdFlags.updateAppRevenue(0.0)
        }

        // Needs a raw banner sum of 100 before firing and resetting.
        if (rBanner >= 0.1) {
            val bundle = Bundle().apply {
                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                putFloat(StringDecoder.decode("", ""), rBanner.toFloat())
            }
            analytics.logEventWithBundle(bannerRevenueEvent, bundle)
            AdFlags.updateBannerRevenue(0.0)
        }
    }

    // Decoded when the object loads; the results are not kept
    init {
        // Kotlin runs object initializers in source order, so these calls happen before the
        // event-name fields below are set.
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    // Events fired once the scaled total passes each threshold
    @JvmField
    val revenueTier0_02Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier0_04Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier0_06Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier0_08Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier0_1Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier0_2Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier0_3Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier0_4Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier0_5Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier0_6Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier0_7Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier0_8Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier0_9Event: String = StringDecoder.decode("", "")

    @JvmField
    val revenueTier1_0Event: String = StringDecoder.decode("", "")

    // Events fired when a pending sum passes its threshold; the sum is then reset
    @JvmField
    val rewardRevenueEvent: String = StringDecoder.decode("", "")

    @JvmField
    val appRevenueEvent: String = StringDecoder.decode("", "")

    @JvmField
    val bannerRevenueEvent: String = StringDecoder.decode("", "")

    @JvmField
    val extraRevenueEvent: String = StringDecoder.decode("", "")

    @JvmField
    val dailyRevenueEvent: String = StringDecoder.decode("", "")

    @JvmField
    val weeklyRevenueEvent: String = StringDecoder.decode("", "")

    @JvmField
    val monthlyRevenueEvent: String = StringDecoder.decode("", "")

    @JvmField
    val totalRevenueEvent: String = StringDecoder.decode("", "")
}
