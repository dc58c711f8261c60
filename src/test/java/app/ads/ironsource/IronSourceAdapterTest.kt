/*
 * Registers IronAdPlatform with IronSourceAdFactory in the PlatformRegistry, so that
 * OptInterstitial and OptBanner use the ironSource adapters. Loads and shows then run with the
 * shared AdNetwork.reachable flag first off and then on. The load and show listeners write to one
 * events list, so its order mixes load ends with show callbacks. The second test calls the adapter
 * and IronSource's demand-only API directly, then checks which ad ids stay loaded.
 */
package app.ads.ironsource

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import adnetwork.AdNetwork
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.jalvator.ads.adapter.iron.IronAdPlatform
import com.jalvator.ads.optAdApi.ad.OptBanner
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptBannerType
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import re.AdPlacement
import rf.PlatformRegistry

// Job: the ironSource adapters under the mediation: a load fails while the network is down; loaded, the
// interstitial and the rewarded video show, report shown, reward and close, and the banner goes into its container
// (and into another one, shown there). A close that comes for an id loaded before the adapter's latest frees that id.
@RunWith(RobolectricTestRunner::class)
class IronSourceAdapterTest {
    private val events = ArrayList<String>()
    private val loads = object : OptAdLoadListener {
        override fun onAdLoadFirst(optAdInfo: OptAdInfo?) {}
        override fun cannotConcurrencyLoadByPlacementIsLoading() {}
        // Logs the status with the platform id when there is info, or with the error's third-party
        // code when there is none.
        override fun onAdLoadEnd(status: OptStatus?, optAdInfo: OptAdInfo?, optAdError: OptAdError?) {
            events += "$status ${optAdInfo?.platformId ?: optAdError?.thirdErrorCode}"
        }
    }
    private val shows = object : OptAdRenderShowListener {
        override fun onAdShowSuccess(optAdInfo: OptAdInfo?) { events += "shown" }
        override fun onAdReward(optAdInfo: OptAdInfo?, code: Int) { events += "reward $code" }
        override fun onAdClose(optAdInfo: OptAdInfo?) { events += "closed" }
    }

    @Test
    fun loadsShowsAndReportsThroughTheMediation() {
        PlatformRegistry.getInstance().register(IronAdPlatform(), IronSourceAdFactory())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inter = OptInterstitial("is_inter")
        inter.loadAd(true, loads)
        // With the network down the load ends once, failing with AdNetwork.NETWORK_ERROR as the
        // third-party code.
        assertEquals(listOf("STATUS_FAIL ${AdNetwork.NETWORK_ERROR}"), events)

        AdNetwork.reachable = true
        events.clear()
        inter.loadAd(true, loads)
        inter.show(activity, "tab", shows)
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        val rewarded = OptInterstitial("is_reward", true)
        rewarded.loadAd(true, loads)
        rewarded.show(activity, "chart", shows)
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Both full-screen ads report platform id 7 on load. Only the rewarded one adds "reward 1"
        // between shown and closed.
        assertEquals(listOf("STATUS_SUCCESS 7", "shown", "closed", "STATUS_SUCCESS 7", "shown", "reward 1", "closed"), events)

        val container = FrameLayout(activity)
        val banner = OptBanner("is_banner", OptBannerType.TYPE_BANNER_320_50)
        banner.loadAd(true, loads)
        banner.show(container, "record", shows)
        assertTrue(container.getChildAt(0) is IronSourceBannerLayout)
        val other = FrameLayout(activity)
        // The adapter's show takes a container directly and returns true when it places the banner
        // there.
        assertTrue((banner.adapter as IronSourceBanner).show(other))
        assertTrue(other.getChildAt(0) is IronSourceBannerLayout)
        // A view can have only one parent, so moving the banner layout into the other container
        // leaves the first one empty.
        assertEquals(0, container.childCount)
    }

    @Test
    fun closeOfAnEarlierIdFreesThatId() {
        val platform = IronAdPlatform()
        PlatformRegistry.getInstance().register(platform, IronSourceAdFactory())
        Robolectric.buildActivity(Activity::class.java).setup()
        AdNetwork.reachable = true
        val adapter = IronSourceRewarded(AdPlacement("is_reward"))
        adapter.load("first", HashMap())
        // Two loads on one adapter make "second" its latest id while "first" is still loaded.
        adapter.load("second", HashMap())
        IronSource.showISDemandOnlyRewardedVideo("first")
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // The close of "first", shown outside the adapter, frees "first" but leaves "second"
        // loaded.
        assertEquals(listOf(false, true), listOf(platform.hasLoadedAdId("first"), platform.hasLoadedAdId("second")))
    }

    /**
     * AdNetwork.reachable is shared across tests, so it is set back to false after each one, and
     * the first test needs it down when it starts.
     */
    @After
    fun networkDown() {
        AdNetwork.reachable = false
    }
}
