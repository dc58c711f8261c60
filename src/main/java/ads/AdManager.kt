/*
 * Sets up the ad library at app start, shows interstitial, open and rewarded ads for named
 * placements, and reports each step to analytics. initAds builds one AdSettings from the remote
 * poly config and fixed values and hands it to BannerAdLoader. showAd checks readiness and score
 * in InterstitialManager, then runs an InterstitialShowTask at once or after a one-second delay on
 * mainHandler. showRewardAd restarts the single-thread scheduler and drives a RewardProgressTask
 * every 20 ms, so scheduler, scheduledTask and pendingTask are state shared between runs that
 * resetScheduler clears first. The log and track methods only assemble key-value pairs for
 * AnalyticsManager.
 */
package ads

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import listener.AdHolder
import listener.AdShowListener
import adconfig.AdSettings
import app.config.ConfigEntry
import app.config.StringArrays
import app.config.ValueObserver
import adcore.BannerAdLoader
import adcore.BannerConfig
import app.ads.banner.InterstitialManager
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.jvm.internal.Ref.BooleanRef
import app.analytics.AnalyticsManager
import appstrings.AppStrings
import apputil.AppInfo
import strings.StringDecoder
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.RetentionData
import com.bp.tracker.notification.item.BloodGlucosePushActivity
import com.bp.tracker.notification.item.DailyPaperPushActivity
import com.bp.tracker.notification.item.EveningNewsPushActivity
import com.bp.tracker.notification.item.HeartRatePushActivity
import com.bp.tracker.notification.item.MorningNewsPushActivity
import com.bp.tracker.notification.item.NewsHotPushActivity
import com.bp.tracker.notification.item.NewsPushActivity
import com.bp.tracker.notification.item.PressurePushActivity
import com.bp.tracker.notification.item.RemindTakePushActivity
import com.bp.tracker.notification.item.SciencePushActivity
import com.bp.tracker.notification.item.VerUpdatePushActivity
import com.frame.mvvm.base.Ktx
import com.google.firebase.analytics.FirebaseAnalytics
import util.IdGenerator
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import adcore.CollectionOverflow
import listener.FullScreenAdListener
import logging.Logger
import network.NetworkChecker
import remote.ConfigManager
import toast.ToastHelper

/**
 * Each instance keeps its own show state and its own scheduler, so a second reward run on the same
 * instance replaces the first through resetScheduler.
 */
class AdManager {


    var callback: AdShowListener? = null
    val TAG = StringDecoder.decode("", "")
    val logTag get() = TAG


    /**
     * Handle of the current fixed-rate reward progress run; resetScheduler cancels it with
     * interruption before a new run is scheduled.
     */
    var scheduledTask: ScheduledFuture<*>? = null

    /**
     * Bound to the main looper; showAd posts the interstitial show through it 1000 ms later, so
     * the loading toast appears first.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var retentionData: RetentionData? = null

    /**
     * Set to the RewardProgressTask that showRewardAd schedules.
     */
    var pendingTask: Runnable? = null


    /**
     * A failure in the loader is not rethrown: the listener is set disabled and an analytics event
     * plus an error log record it, so start-up goes on without ads.
     */
    fun initAds(application: Application, listener: ValueObserver?) {
        Logger.log(StringDecoder.decode("", ""), TAG)
        // Supplies the inters, native and banner unit arrays that become dataValue below.
        val entry = ConfigManager.polyConfig()

        AdSettings().apply {
            isDebug = StringDecoder.decode("", "").equals(StringDecoder.decode("", ""), false)
            isTogglePrivacyServer = StringDecoder.decode("", "").equals(StringDecoder.decode("", ""), false)
            privacyUrl = StringDecoder.decode("", "")
            termsUrl = StringDecoder.decode("", "")
            // Falls back to an empty string when AppInfo yields null or an empty value, so these
            // settings never hold null.
            appVersionName = AppInfo.versionName(application)?.takeIf { !TextUtils.isEmpty(it) } ?: ""
            appPackageName = AppInfo.packageName(application)?.takeIf { !TextUtils.isEmpty(it) } ?: ""
            appName = StringDecoder.decode("", "")
            appLabel = StringDecoder.decode("", "")
            appDescription = AppStrings.description()
            appNameStr = application.getString(R.string.pressure_app_name)
            appIcon = R.mipmap.ic_pressure_launcher
            this.dataEntry = ConfigEntry(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                "",
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                ""
            )
            dataValue = StringArrays(entry.inters, entry.native, entry.banner)
            // Runs inside apply, so it fills the classNameList of this same AdSettings before the
            // loader receives it.
            initACtivityClass()
        }.let { settings ->
            try {
                BannerAdLoader.load(application, settings, listener)
            } catch (e: Error) {
                listener?.setEnabled(false)
                val eventName = StringDecoder.decode("", "")
                FirebaseAnalytics.getInstance(Ktx.app).logEvent(eventName, Bundle())
                Logger.error(StringDecoder.decode("", "") + eventName, StringDecoder.decode("", ""))
            } catch (e: Exception) {
                listener?.setEnabled(false)
                val eventName = StringDecoder.decode("", "")
                FirebaseAnalytics.getInstance(Ktx.app).logEvent(eventName, Bundle())
                Logger.error(StringDecoder.decode("", "") + eventName, StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * Replaces rather than appends: clear runs first, so repeated initAds calls still leave
     * exactly these eleven push activity names, in this order.
     */
    private fun AdSettings.initACtivityClass() {
        val list = arrayOf(
            HeartRatePushActivity::class.java.name,
            BloodGlucosePushActivity::class.java.name,
            PressurePushActivity::class.java.name,
            SciencePushActivity::class.java.name,
            NewsPushActivity::class.java.name,
            NewsHotPushActivity::class.java.name,
            MorningNewsPushActivity::class.java.name,
            EveningNewsPushActivity::class.java.name,
            RemindTakePushActivity::class.java.name,
            VerUpdatePushActivity::class.java.name,
            DailyPaperPushActivity::class.java.name
        )

        classNameList.clear()
        for (cls in list) {
            classNameList.add(cls)
        }
    }

    var isShowing = false
    var lastShownTime: Long = 0
    /**
     * Single thread, so reward progress ticks never overlap; it is replaced rather than reused
     * because a shut-down executor rejects new tasks.
     */
    var scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    fun isEnabled(): Boolean {
        return BannerConfig.isEnabled()
    }

    /**
     * Order matters: cancel the old task, shut the executor down, then create a fresh one, since
     * scheduling on the shut-down executor would throw RejectedExecutionException.
     */
    fun resetScheduler() {
        scheduledTask?.cancel(true)
        scheduler.shutdown()
        scheduler = Executors.newSingleThreadScheduledExecutor()
    }

    /**
     * Records whether a placement's ad was ready, with the show type sent by its enum name, such
     * as Inter.
     */
    fun logAdState(enabled: Boolean, placement: String, showType: ShowType) {
        AnalyticsManager.logLocalEventWithParams(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") to placement,
            StringDecoder.decode("", "") to enabled.toString(),
            StringDecoder.decode("", "") to showType.name
        )
    }

    fun logAdPair(event: String, value: String) {
        AnalyticsManager.logLocalEventWithParams(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") to value,
            StringDecoder.decode("", "") to event
        )
    }

    /**
     * Picks one of two parameter sets from the connection state NetworkChecker reports at call
     * time; the event name and the extra value stay the same in both.
     */
    fun logNetworkEvent(event: String, extra: String) {
        if (!NetworkChecker.isConnected(Ktx.app)) {
            AnalyticsManager.logEventWithParams(
                event,
                StringDecoder.decode("", "") to extra,
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        } else {
            AnalyticsManager.logEventWithParams(
                event,
                StringDecoder.decode("", "") to extra,
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        }
    }





    /**
     * A null showType is sent as an empty string, and priority goes as text, so 3 becomes "3".
     */
    fun logAdResult(event: String, adUnitId: String, platform: Platform, showType: ShowType?, priority: Int, errorMsg: String) {
        val params = arrayOf(
            StringDecoder.decode("", "") to adUnitId,
            StringDecoder.decode("", "") to platform.getText(),
            StringDecoder.decode("", "") to (showType?.getReport() ?: ""),
            StringDecoder.decode("", "") to priority.toString(),
            StringDecoder.decode("", "") to errorMsg
        )
        // The spread passes the five pairs as separate vararg arguments, in this order.
        AnalyticsManager.logEventWithParams(event, *params)
    }

    fun logAdShow(placement: String, showType: ShowType, unit: String, priority: Int) {
        AnalyticsManager.logLocalEventWithParams(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") to placement,
            StringDecoder.decode("", "") to unit,
            StringDecoder.decode("", "") to priority.toString(),
            StringDecoder.decode("", "") to showType.name
        )
    }

    /**
     * The score gate in this method decides whether the ad is shown; otherwise listener hears of a
     * failure at once, and no show task runs.
     */
    fun showAd(activity: AppCompatActivity, placement: String?, adUnitId: String, listener: AdHolder?, format: ShowType) {
        if (format == ShowType.Inter) {
            logAdState(InterstitialManager.isReady(placement), adUnitId, ShowType.Inter)
        }
        AdLogger.prepareAds(activity, ShowType.Inter)
        // Start stamp from IdGenerator.nextId, kept in a Ref so AdShowCallback reads the same
        // holder later.
        val showStartTime = LongRef().apply { element = IdGenerator.nextId() }
        // Shared flag that starts false; the callback receives this holder, not a copy of its
        // value.
        val adShown = BooleanRef()
        if (format == ShowType.Inter) {
            isShowing = false
            logNetworkEvent(StringDecoder.decode("", ""), adUnitId)
        }
        Logger.log(StringDecoder.decode("", "") + placement, TAG)
        val showCallback = ObjectRef<AdHolder>().apply {
            element = AdShowCallback(this@AdManager, activity, listener, showStartTime, adUnitId, format, adShown, placement)
        }
        // Only compared against -1.0 below; it is also logged next to that threshold.
        val score = InterstitialManager.getScore(placement)
        Logger.log(StringDecoder.decode("", "") + -1.0 + StringDecoder.decode("", "") + score, TAG)
        // NaN fails any comparison, so it is tested on its own. Score -0.5 passes for every
        // format, -2.0 passes only for Open, and a placement that is not ready never passes.
        if (InterstitialManager.isReady(placement) && (score >= -1.0 || score.isNaN() || ShowType.Open == format)) {
            val showTask = InterstitialShowTask(placement, adUnitId, activity, showCallback)
            // Inter and Open show a toast, then wait 1000 ms on the main looper; any other format
            // runs the task at once on the calling thread.
            if (format == ShowType.Inter || format == ShowType.Open) {
                ToastHelper.showToast(activity, activity.getString(R.string.blood_pressure_LoadingAD))
                mainHandler.postDelayed(showTask, 1000L)
            } else {
                showTask.run()
            }
        } else {
            // The miss is recorded under this placement and unit, then the listener gets
            // Platform.Other, code -1 and ShowType.Inter.
            InterstitialManager.recordMiss(placement, adUnitId)
            listener?.onAdFailed(Platform.Other, ShowType.Inter, -1, StringDecoder.decode("", ""))
        }
    }

    // The rewarded ad with its progress: the unit loads while the progress runs (6 s at most; once the ad is ready, 3 s
    // at least), then it shows; after its close the caller gets the reward, or hears of the failure when none came
    fun showRewardAd(activity: AppCompatActivity, placement: String, listener: FullScreenAdListener) {
        // Kept in a Ref, so the listener and the progress task share one failure action that tells
        // the caller of a failed reward.
        val fallback = Ref.ObjectRef<Runnable>()
        fallback.element = Runnable { listener.onAdFailed(Platform.Other, ShowType.Reward, -1, placement) }
        // The reward start stamp comes from IdGenerator.generate; the three BooleanRef flags all
        // start false.
        val rewardListener = RewardListener(this, Ref.BooleanRef(), listener, Ref.LongRef().apply { element = IdGenerator.generate() },
            fallback, Ref.BooleanRef(), Ref.BooleanRef(), placement, activity)
        val show = Ref.ObjectRef<Runnable>()
        show.element = RewardShowTask(activity, placement, rewardListener)
        // The reward unit is set before loadReward, so the load uses it.
        CollectionOverflow.reward = AdLogger.unit(AdLogger.getInterstitialUnitId(), true)
        CollectionOverflow.loadReward(activity, placement)
        val start = Ref.LongRef().apply { element = System.currentTimeMillis() }
        // The first flag starts true, the second stamp copies start, and SHOW_TIMEOUT_MS bounds
        // the wait for the show; the show task runs once the progress allows it.
        val progress = RewardProgressTask(Ref.BooleanRef().apply { element = true }, this, start, Ref.LongRef(), true,
            Ref.LongRef().apply { element = start.element }, Ref.BooleanRef(), Ref.LongRef(), Ref.LongRef(), placement, activity,
            fallback, Ref.LongRef().apply { element = SHOW_TIMEOUT_MS }, show)
        // Stops any earlier run first, so only one progress task ticks on this instance.
        resetScheduler()
        pendingTask = progress
        // No initial delay, then a tick every 20 ms: a 6 s progress takes about 300 ticks.
        scheduledTask = scheduler.scheduleAtFixedRate(progress, 0L, 20L, TimeUnit.MILLISECONDS)
    }

    companion object {
        // How long a rewarded ad's show may go unanswered before the caller hears of a failure
        const val SHOW_TIMEOUT_MS = 30_000L

        // The compact ad event, for a given ad manager
        fun trackAdEventCompact(manager: AdManager, action: String, adUnitId: String, platform: Platform, showType: ShowType? = null, revenue: Double? = null) =
            manager.trackAdEventCompact(action, adUnitId, platform, showType, revenue = revenue)
    }

    // reportRemote sends through logEventWithParams, otherwise through logLocalEventWithParams
    fun trackAdEvent(
        action: String,
        adUnitId: String,
        platform: Platform,
        showType: ShowType? = null,
        reportRemote: Boolean = true,
        success: Boolean = true,
        errorMsg: String? = null,
        revenue: Double? = null
    ) {
        // A null revenue leaves a null entry in the array, which is still spread into the call;
        // success picks one of two values for the first key.
        val params = arrayOf(
            StringDecoder.decode("", "")                          to if (success) StringDecoder.decode("", "") else StringDecoder.decode("", ""),
            StringDecoder.decode("", "")                                to adUnitId,
            StringDecoder.decode("", "")                                  to AdLogger.currentNetwork(),
            StringDecoder.decode("", "")                                 to platform.getText(),
            StringDecoder.decode("", "")                             to (showType?.getReport() ?: ""),
            revenue?.let { StringDecoder.decode("", "") to it.toString() }
        )
        AnalyticsManager.trackEventWithParams(action, reportRemote, *params)
    }

    /**
     * Shorter variant of [trackAdEvent] without the result flag.
     */
    fun trackAdEventCompact(
        action: String,
        adUnitId: String,
        platform: Platform,
        showType: ShowType? = null,
        reportRemote: Boolean = true,
        revenue: Double? = null
    ) {
        // The same pairs as trackAdEvent without the result entry, with platform placed before
        // network here.
        val params = arrayOf(
            StringDecoder.decode("", "") to adUnitId,
            StringDecoder.decode("", "")               to platform.getText(),
            StringDecoder.decode("", "")             to AdLogger.currentNetwork(),
            StringDecoder.decode("", "")       to (showType?.getReport() ?: ""),
            revenue?.let { StringDecoder.decode("", "") to it.toString() }
        )
        // reportRemote keeps its default of true unless the caller passes false.
        AnalyticsManager.trackEventWithParams(action, reportRemote, *params)
    }

}
