package ads

import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsManager
import adcore.CollectionOverflow
import coroutine.DispatcherProvider
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

// Task that updates reward ad progress and triggers display when fully loaded.
class RewardProgressTask(
    private val rewardLoading: Ref.BooleanRef,
    private val timer: AdManager,
    private val loadStartTime: Ref.LongRef,
    private val estimatedLoadTime: Ref.LongRef,
    private val isBoundary: Boolean,
    private val lastLogTime: Ref.LongRef,
    private val cacheReady: Ref.BooleanRef,
    private val updateInterval: Ref.LongRef,
    private val progressSteps: Ref.LongRef,
    private val placement: String,
    private val activity: AppCompatActivity,
    private val listener: Ref.ObjectRef<Runnable>,
    private val callbackTime: Ref.LongRef,
    private val callback: Ref.ObjectRef<Runnable>
) : Runnable {

    override fun run() {
        val loadingFlag = rewardLoading
        if (!loadingFlag.element) {
            // Ad already stopped or completed
            Logger.log(StringDecoder.decode("", "") + rewardLoading.element, timer.logTag)

            val scheduler = timer
            scheduler.resetScheduler()
            scheduler.pendingTask = null
            return
        }

        val currentTime = System.currentTimeMillis()
        val loadStart = loadStartTime
        val loadDuration = currentTime - loadStart.element  // Milliseconds since load started

        // Advance the estimated load time by 20ms on each run
        val estimated = estimatedLoadTime
        val updatedEstimated = estimated.element + 20L      // Increase by 20ms
        estimated.element = updatedEstimated

        // Calculate progress percentage (0-100)
        val progress = if (isBoundary) {
            // Custom formula: (updated time / 6000ms) * 100
            ((updatedEstimated.toFloat() / 6000.toLong()) * 100).toInt()
        } else {
            100  // Fallback to full progress if not boundary variant
        }

        // Log timing info every 3000ms
        val now = System.currentTimeMillis()
        if (now - lastLogTime.element >= 3000L) {
            AnalyticsManager.logEvent(StringDecoder.decode("", "") + (loadDuration / 1000L), false)
            lastLogTime.element = System.currentTimeMillis()
        }


        val cacheFlag = cacheReady
        val isCacheReady = CollectionOverflow.isReady()
        if (isCacheReady) {
            // Reward ad is ready
            if (!cacheFlag.element && isBoundary) {
                // Start from an 800ms interval
                updateInterval.element = 800L

                // Mark handled to avoid rescheduling again
                cacheFlag.element = true

                // Stretch the interval so that at least 3000ms pass since load start
                if (loadDuration + 800L < 3000L) {
                    updateInterval.element = 3000L - loadDuration
                }

                // Adjust timer interval based on remaining progress time
                val remainingProgress = 6000L - loadDuration
                val steps = maxOf(remainingProgress / 20L, 1L)
                progressSteps.element = updateInterval.element / steps

                // Restart the scheduler at the new rate

                val scheduler = timer
                scheduler.resetScheduler()

                Logger.log(StringDecoder.decode("", ""), timer.logTag)

                val scheduler2 = timer
                val pendingTask = scheduler2.pendingTask
                val interval = progressSteps.element

                scheduler2.scheduledTask = scheduler2.scheduler.scheduleAtFixedRate(
                    pendingTask,
                    0L,
                    interval,
                    TimeUnit.MILLISECONDS
                )
            }

            // If progress is full, trigger display
            if (progress >= 100) {
                val finalScheduler = timer

                // Stop the progress scheduler

                finalScheduler.resetScheduler()
                finalScheduler.pendingTask = null

                // Mark ad display has started
                Logger.log(StringDecoder.decode("", ""), timer.logTag)
                val loadingFlag2 = rewardLoading
                loadingFlag2.element = false

                // Show the ad on the main thread
                DispatcherProvider.appScope.launch(Dispatchers.Main) {
                    RewardDisplayCoroutine(activity, timer, listener, callbackTime, placement, callback)
                }
            }

        } else if ((!cacheFlag.element && loadDuration > 6000L) || !isBoundary) {
            // Timeout or non-boundary fallback
            val finalScheduler = timer

            // Stop scheduler

            finalScheduler.resetScheduler()

            // Log the timeout
            Logger.log(
                StringDecoder.decode("", "") + loadDuration + StringDecoder.decode("", ""),
                timer.logTag
            )


            val finalScheduler2 = timer

            // Report and trigger fallback logic
            finalScheduler2.logAdPair(StringDecoder.decode("", ""), placement)

            DispatcherProvider.appScope.launch(Dispatchers.Main) {
                RewardFailCoroutine(activity, placement, listener)
            }
        }
    }
}
