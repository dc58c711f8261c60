/*
 * Drives PangleRewardedAdapter and PangleNativeAdapter through one BaseAdapter.Listener that logs
 * each mediation callback as a string. It then passes the loaded ads to the bid notifiers and
 * checks the auction result each ad records. The outcomes depend on the shared AdNetwork.reachable
 * flag.
 */
package ads.pangle

import android.app.Activity
import android.os.Looper
import adnetwork.AdNetwork
import bidding.BidLossReason
import com.jalvator.ads.ad.data.OptAdInfoInner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import re.AdPlacement
import re.BaseAdapter

// Job: the Pangle adapters under the mediation: a load fails while the network is down; the rewarded ad loads,
// shows, pays its reward and closes, the native ad loads, and each reports the auction's win or loss to Pangle.
@RunWith(RobolectricTestRunner::class)
class PangleAdapterTest {

    @Test
    fun loadsShowsAndReportsTheAuction() {
        val events = ArrayList<String>()
        val mediation = object : BaseAdapter.Listener {
            override fun onLoaded(adapter: BaseAdapter) { events += "loaded" }
            override fun onLoadFailed(adapter: BaseAdapter, code: Int, thirdCode: Int, msg: String) { events += "failed $code $thirdCode" }
            override fun onShowFailed(adapter: BaseAdapter, code: Int, thirdCode: Int, msg: String) { events += "show failed" }
            override fun onShown(adapter: BaseAdapter) { events += "shown" }
            override fun onClicked(adapter: BaseAdapter) { events += "clicked" }
            override fun onReward(adapter: BaseAdapter, amount: Int) { events += "reward $amount" }
            override fun onClosed(adapter: BaseAdapter) { events += "closed" }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rewarded = PangleRewardedAdapter(AdPlacement("pangle_reward")).also { it.listener = mediation }
        rewarded.load("pangle_reward", HashMap())
        // The failure is the only event, carrying -1001 as its code and AdNetwork.NETWORK_ERROR as
        // the third-party code.
        assertEquals(listOf("failed -1001 ${AdNetwork.NETWORK_ERROR}"), events)

        AdNetwork.reachable = true
        events.clear()
        rewarded.load("pangle_reward", HashMap())
        rewarded.show(activity)
        // Dismissing the ad's dialog and idling the main looper delivers the close. The reward,
        // with amount 1, is reported between shown and closed.
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "shown", "reward 1", "closed"), events)

        val native = PangleNativeAdapter(AdPlacement("pangle_native")).also { it.listener = mediation }
        native.load("pangle_native", HashMap())
        // The native adapter reports to the same listener, but here the test checks only that it
        // now holds an ad.
        assertNotNull(native.nativeAd)

        // Both notifiers get the same winner info. The TIMEOUT loss is stored on the rewarded ad
        // as "1", and the win on the native ad as "win".
        val winner = OptAdInfoInner(7, 1.5)
        PangleRewardedBidNotifier(rewarded.rewardedAd).onLoss(null, winner, BidLossReason.TIMEOUT)
        assertEquals("1", rewarded.rewardedAd.auctionResult)
        PangleNativeBidNotifier(native.nativeAd).onWin(null, winner)
        assertEquals("win", native.nativeAd.auctionResult)
    }
}
