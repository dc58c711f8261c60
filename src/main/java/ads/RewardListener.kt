/*
 * Receives ad events for one reward show and records them in shared Ref flags that the delayed
 * reward coroutines read later. onAdRevenue sets rewardFlag, onAdClose sets rewardedFlag and
 * onAdClick sets closedFlag. onAdComplete starts the reward flow only after a close and only when
 * no click was recorded. onRewardFlow hands delivery to a background coroutine, which waits and
 * then reports on the main thread. Both close and show failure remove the callback runnable from
 * the manager's main handler.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import app.analytics.AdRevenueReporter
import common.ActivityHelper
import coroutine.DispatcherProvider
import prefs.PrefsHelper
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.tencent.mmkv.MMKV
import strings.StringDecoder
import adcallback.AdListener
import adcallback.RewardCallback
import kotlinx.coroutines.launch
import logging.Logger
import config.AdFlags
import util.IdGenerator
import kotlin.jvm.internal.Ref

class RewardListener(
    private val timer: AdManager,
    private val rewardFlag: Ref.BooleanRef,
    private val listener: RewardCallback,
    private val rewardTime: Ref.LongRef,
    private val callback: Ref.ObjectRef<Runnable>,
    private val closedFlag: Ref.BooleanRef,
    private val rewardedFlag: Ref.BooleanRef,
    private val placement: String,
    private val activity: AppCompatActivity
) : AdListener() {

    /**
     * Only Reward-type shows are tracked here; other show types are ignored.
     */
    override fun onAdShow(type: ShowType?) {
        val adType = type
        if (adType == ShowType.Reward) {
            AdManager.trackAdEventCompact(timer, StringDecoder.decode("", ""), placement, Platform.Other, adType, null)
        }
    }

    override fun onAdClick(adPlatform: Platform, showType: ShowType?) {
        super.onAdClick(adPlatform, showType)
        AdLogger.logShow(adPlatform, placement, ShowType.Reward, ShowType.Reward)
        listener.onAdClick(adPlatform, null)
        AdManager.trackAdEventCompact(timer, StringDecoder.decode("", ""), placement, adPlatform, showType)
        Logger.log(StringDecoder.decode("", ""), timer.logTag)
        // Once this flag is set, onAdComplete skips the reward flow.
        closedFlag.element = true
    }

    override fun onAdComplete() {
        // This requires that onAdClose has run (rewardedFlag) and that no click was recorded
        // (closedFlag). Because revenue is passed as 0.0, the amount given to onAdRewarded on this
        // path is always 0.0.
        if (!closedFlag.element && rewardedFlag.element) {
            Logger.log(StringDecoder.decode("", ""), timer.logTag)
            IdGenerator.generate()
            rewardTime.element
            onRewardFlow(isSuccess = true, adRevenue = 0.0)
        }
    }

    override fun onAdRevenue(platform: Platform, type: ShowType?, revenue: Double) {
        super.onAdRevenue(platform, type, revenue)
        // Records that revenue arrived; RewardCallbackCoroutine grants the reward only while this
        // is true.
        rewardFlag.element = true
        listener.onAdRevenue(platform, type, revenue)
        AdRevenueReporter.accumulateRevenue(revenue)
        AdRevenueReporter.reportAdRevenue(
            platform,
            type ?: ShowType.Reward,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            revenue
        )
        AdManager.trackAdEventCompact(timer, StringDecoder.decode("", ""), placement, platform, type, revenue)
    }

    override fun onAdClose(adPlatform: Platform, showType: ShowType?) {
        super.onAdClose(adPlatform, showType)
        // Cancels the runnable held in callback if it is still pending on the main handler.
        timer.mainHandler.removeCallbacks(callback.element)
        rewardedFlag.element = true
        timer.isShowing = true
        ActivityHelper.hideDialog(activity)
        listener.onAdClose(adPlatform, showType)
        timer.logAdPair(StringDecoder.decode("", ""), placement)
        AdManager.trackAdEventCompact(timer, StringDecoder.decode("", ""), placement, adPlatform, showType)
        // The incremented show count is persisted. If PrefsHelper.mmkv is null, the default MMKV
        // instance is used, and any storage exception is printed rather than thrown.
        AdFlags.showCount++
        val rewardCount = AdFlags.showCount
        val countKey = StringDecoder.decode("", "")
        try {
            var storage = PrefsHelper.mmkv
            if (storage == null) {
                storage = MMKV.defaultMMKV()
            }
            storage!!.encode(countKey, rewardCount)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onAdShowFailed(adPlatform: Platform, showType: ShowType?, errorCode: Int, errorMessage: String) {
        super.onAdShowFailed(adPlatform, showType, errorCode, errorMessage)
        timer.mainHandler.removeCallbacks(callback.element)
        if (showType == ShowType.Reward) {
            timer.logAdResult(StringDecoder.decode("", ""), placement, adPlatform, showType, errorCode, errorMessage)
            timer.logAdShow(placement, ShowType.Reward, errorMessage, errorCode)
        }
        // The fallback runs for every show type, but the failure is logged only for Reward shows.
        callback.element.run()
    }

    override fun onRewardFlow(isSuccess: Boolean, adRevenue: Double) {
        Logger.log(StringDecoder.decode("", ""), timer.logTag)
        // Cleared before the delayed delivery is launched; onAdClose sets it back to true.
        timer.isShowing = false
        DispatcherProvider.defaultScope.launch {
            RewardDelayCoroutine(rewardFlag, timer, listener, rewardTime, adRevenue, callback)
        }
    }
}
