/*
 * Calls AdLogger.showRewardAd twice, with the shared AdNetwork.reachable flag first down and then
 * up. The 6 s and 3 s waits run on wall-clock time, so the test sleeps and idles the main looper
 * instead of only advancing a fake clock. It then runs a RewardProgressTask by hand near the end
 * of its window. Callbacks append strings to one list, and the assertions compare that list in
 * order. The flag must start out false, and the @After method restores it for whichever test runs
 * next.
 */
package ads

import android.os.Looper
import adnetwork.AdNetwork
import adcore.CollectionOverflow
import androidx.appcompat.app.AppCompatActivity
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import kotlin.jvm.internal.Ref
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import listener.FullScreenAdListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Job: a rewarded ad that unlocks a feature, after its progress: with no ad in 6 s the caller hears of the failure;
// with one ready it shows after 3 s, and watched to its close the caller gets the reward. Ready with less than a
// step (20 ms) left of the 6 s, it still shows.
@RunWith(RobolectricTestRunner::class)
class AdLoggerRewardedTest {

    /**
     * Polls every 50 ms, idling the main looper each time, until an event arrives or 10 s pass.
     * The default start is read at each call, so every call gets its own 10 s.
     */
    private fun waitFor(events: List<String>, start: Long = System.currentTimeMillis()) {
        while (events.isEmpty() && System.currentTimeMillis() - start < 10_000) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun rewardAfterProgressOrFailure() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = ArrayList<String>()
        val listener = object : FullScreenAdListener() {
            override fun onAdFailed(adType: Platform, showType: ShowType, code: Int, adPlaceId: String) { events += "failed $showType" }
            override fun onAdRewarded(value: Long, revenue: Double) { events += "rewarded" }
        }
        val start = System.currentTimeMillis()
        AdLogger.showRewardAd(activity, "chart", listener)
        waitFor(events)
        assertEquals(listOf("failed Reward"), events)
        // With the network down the failure comes only after the whole 6 s wait, so at least 6000
        // ms must have passed since the call.
        assertTrue(System.currentTimeMillis() - start >= 6000)

        AdNetwork.reachable = true
        events.clear()
        val shown = System.currentTimeMillis()
        AdLogger.showRewardAd(activity, "chart", listener)
        // Waits up to 10 s for the ad dialog to be showing, which must follow the 3 s progress.
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() - shown < 10_000) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(System.currentTimeMillis() - shown >= 3000)
        ShadowDialog.getLatestDialog().dismiss()
        waitFor(events)
        assertEquals(listOf("rewarded"), events)
    }

    @Test
    fun readyAtTheLastStepStillShows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AdNetwork.reachable = true
        CollectionOverflow.reward = OptInterstitial("chart_reward", true).apply { loadAd(false, null) }
        val shows = ArrayList<String>()
        // Sets the start 5990 ms in the past, so 10 ms of the 6000 ms window remain, which is less
        // than one 20 ms step.
        val start = System.currentTimeMillis() - 5990
        // As AdManager.showRewardAd starts it, its progress one step short of full
        val manager = AdManager()
        val progress = RewardProgressTask(Ref.BooleanRef().apply { element = true }, manager, Ref.LongRef().apply { element = start },
            Ref.LongRef().apply { element = 5980 }, true, Ref.LongRef().apply { element = start + 5990 }, Ref.BooleanRef(),
            Ref.LongRef(), Ref.LongRef(), "chart", activity, Ref.ObjectRef<Runnable>().apply { element = Runnable {} },
            Ref.LongRef().apply { element = AdManager.SHOW_TIMEOUT_MS }, Ref.ObjectRef<Runnable>().apply { element = Runnable { shows += "shown" } })
        // The task is set as the manager's pending task before it runs. The last Runnable ref adds
        // "shown" if the task goes on to show the ad.
        manager.pendingTask = progress
        progress.run()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("shown" in shows)
    }

    @After
    fun networkDown() {
        AdNetwork.reachable = false
    }
}
