package ads

import android.os.Looper
import adnetwork.AdNetwork
import android.app.Activity
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import listener.AdEventListener2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Job: a rewarded ad that unlocks a feature: with no ad the caller hears of the failure; watched to its close, the
// caller gets the reward, then the close.
@RunWith(RobolectricTestRunner::class)
class AdLoggerRewardedTest {

    @Test
    fun rewardOnCloseOrFailure() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        val listener = object : AdEventListener2() {
            override fun onAdFailed(adType: Platform, showType: ShowType, code: Int, adPlaceId: String) { events += "failed $showType" }
            override fun onAdRewarded(value: Long, revenue: Double) { events += "rewarded" }
            override fun onAdClosed(time: Long, value: Double) { events += "closed" }
        }
        AdLogger.showRewardAd(activity, "chart", listener)
        assertEquals(listOf("failed Reward"), events)

        AdNetwork.reachable = true
        events.clear()
        AdLogger.showRewardAd(activity, "chart", listener)
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("rewarded", "closed"), events)
    }
}
