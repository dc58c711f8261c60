/*
 * Registers BigoAdProvider under platform BIGO, then drives OptBanner and OptInterstitial through
 * the mediation layer and records their show and close callbacks in events. The order matters. The
 * banner's first load runs before AdNetwork.reachable is set, so it has nothing to show. Only then
 * is the network switched on, and the interstitial is loaded, shown and its dialog dismissed;
 * after that the banner is loaded again into container. Last, BigoBannerBidNotifier is built over
 * the adapter's bannerAd and fed a loss, then a win, and the bid's result string is read after
 * each.
 */
package app.bigo

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import adnetwork.AdNetwork
import bidding.BidLossReason
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.optAdApi.ad.OptBanner
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import com.jalvator.ads.optAdApi.bean.OptBannerType
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rf.PlatformRegistry

// Job: the Bigo adapters under the mediation: with no network the banner's load fails; loaded through the Bigo
// provider, the interstitial shows and closes and the banner goes into its container (neither shows before a load);
// the auction's win and loss reach Bigo's bid (loss codes 2 / 1 / 102).
@RunWith(RobolectricTestRunner::class)
class BigoAdapterTest {

    @Test
    fun loadsShowsAndReportsTheAuction() {
        // Registration comes first so that every load below is routed to BigoAdProvider.
        PlatformRegistry.getInstance().register(re.AdPlatform(BIGO), BigoAdProvider())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        val shows = object : OptAdRenderShowListener {
            override fun onAdShowSuccess(optAdInfo: OptAdInfo?) { events += "shown ${optAdInfo?.platformId}" }
            override fun onAdClose(optAdInfo: OptAdInfo?) { events += "closed" }
        }
        val container = FrameLayout(activity)
        val banner = OptBanner("bigo_banner", OptBannerType.TYPE_BANNER_320_50)
        banner.loadAd(true, null)
        // After a load with no network, isReady is expected to return null, not false.
        assertNull(banner.isReady())
        // Nothing loaded: neither shows
        assertFalse((banner.adapter as BigoBannerAdapter).showBanner(container))
        assertFalse(BigoInterstitialAdapter(re.AdPlacement("bigo_inter")).showAd(activity))

        AdNetwork.reachable = true
        val inter = OptInterstitial("bigo_inter")
        inter.loadAd(true, null)
        inter.show(activity, "tab", shows)
        // Idling lets the show put up its dialog. Dismissing the latest dialog produces the
        // "closed" event, and the next idle runs before the banner loads.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        banner.loadAd(true, null)
        banner.show(container, "record", shows)
        shadowOf(Looper.getMainLooper()).idle()
        // The list pins the order: interstitial shown, interstitial closed, then banner shown.
        // Each show carries BIGO as its platformId.
        assertEquals(listOf("shown $BIGO", "closed", "shown $BIGO"), events)
        assertEquals(1, container.childCount)

        val adapter = banner.adapter as BigoBannerAdapter
        val winner = OptAdInfoInner(7, 1.5)
        // A loss with BID_WIN_NOT_SHOW is expected to record "2". The onWin that follows
        // overwrites it with "win", so result holds only the latest outcome.
        BigoBannerBidNotifier(adapter.bannerAd).onLoss(null, winner, BidLossReason.BID_WIN_NOT_SHOW)
        assertEquals("2", adapter.bannerAd.bid.result)
        BigoBannerBidNotifier(adapter.bannerAd).onWin(null, winner)
        assertEquals("win", adapter.bannerAd.bid.result)
    }

    companion object {
        /**
         * The platform id the provider is registered under, and the id each shown event must
         * report.
         */
        const val BIGO = 30
    }
}
