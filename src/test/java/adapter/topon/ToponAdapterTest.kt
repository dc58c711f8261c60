/*
 * Registers only ToponPlatform, backed by a stub factory, then drives interstitial, rewarded,
 * banner and native placements on a Robolectric activity. Listener callbacks are recorded as
 * strings and their order is asserted. Full-screen ads are closed by dismissing the latest dialog
 * and idling the main looper, so each close lands before the next load. The second test checks
 * AdPaidHelper's revenue conversion on its own.
 */
package adapter.topon

import android.os.Looper
import android.widget.FrameLayout
import adnetwork.AdNetwork
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.jalvator.ads.adapter.topon.ToponPlatform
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.AdBidData
import qe.AdFactory
import re.AdPlacement
import re.AdSource
import re.BaseAdapter
import re.NativeAdListener
import rf.PlatformRegistry
import se.NativeAdContainer

// Jobs: the TopOn adapters under the mediation (platform 26): with no network a load fails; the interstitial and the
// rewarded video show full screen and report shown, reward and close; the banner goes into its container; the native
// ad is drawn in the app's container; AdMob's revenue through TopOn becomes an AdPaid.
@RunWith(RobolectricTestRunner::class)
class ToponAdapterTest {

    /**
     * Only the interstitial, rewarded and banner methods yield adapters. Bid values are empty, an
     * error message is its code, and the rewarded adapter is built without the placement.
     */
    private val factory = object : AdFactory() {
        override fun init(application: android.app.Application) {}
        override fun getBidToken(s: String, v: Double) = ""
        override fun getBidPrice(s: String, v: Double) = ""
        override fun getBidPayload(s: String, v: Double, adBidData: AdBidData) = ""
        override fun getAdClass() = null
        override fun getErrorMessage(code: String) = code
        override fun createInterstitial(adPlacement: AdPlacement) = ToponInterstitial(adPlacement)
        override fun createRewarded(adPlacement: AdPlacement) = ToponRewardVideoAdapter(null)
        override fun createBanner(adPlacement: AdPlacement) = ToponBanner(adPlacement)
        override fun createNative(adSource: AdSource): BaseAdapter? = null
        override fun createSplash(adPlacement: AdPlacement): BaseAdapter? = null
        override fun createAppOpen(adPlacement: AdPlacement): BaseAdapter? = null
    }

    @Test
    fun loadsShowsAndReports() {
        // Both registry maps are cleared first, so only TopOn with this factory can answer these
        // placements.
        PlatformRegistry.getInstance().platforms.clear()
        PlatformRegistry.getInstance().factories.clear()
        PlatformRegistry.getInstance().register(ToponPlatform(), factory)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = ArrayList<String>()
        val loads = object : OptAdLoadListener {
            override fun onAdLoadFirst(optAdInfo: OptAdInfo?) {}
            override fun cannotConcurrencyLoadByPlacementIsLoading() {}
            override fun onAdLoadEnd(status: OptStatus?, optAdInfo: OptAdInfo?, optAdError: OptAdError?) { events += "load $status" }
        }
        val shows = object : OptAdRenderShowListener {
            override fun onAdShowSuccess(optAdInfo: OptAdInfo?) { events += "shown ${optAdInfo?.platformId}" }
            override fun onAdReward(optAdInfo: OptAdInfo?, code: Int) { events += "reward $code" }
            override fun onAdClose(optAdInfo: OptAdInfo?) { events += "closed" }
        }
        // Before reachable is set, the load ends as STATUS_FAIL, and the only event is that
        // result.
        OptInterstitial("topon_inter").loadAd(true, loads)
        assertEquals(listOf("load STATUS_FAIL"), events)

        // From here on, the adapters' loads are expected to succeed.
        AdNetwork.reachable = true
        events.clear()
        val inter = OptInterstitial("topon_inter")
        inter.loadAd(true, loads)
        inter.show(activity, "tab", shows)
        ShadowDialog.getLatestDialog().dismiss()
        // Idling delivers the close callback before the next placement loads.
        shadowOf(Looper.getMainLooper()).idle()
        // The true flag makes this one rewarded: the expected list has "reward 1" between shown
        // and closed.
        val reward = OptInterstitial("topon_reward", true)
        reward.loadAd(true, loads)
        reward.show(activity, "chart", shows)
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // 26 is the platformId reported with each show.
        assertEquals(listOf("load STATUS_SUCCESS", "shown 26", "closed", "load STATUS_SUCCESS", "shown 26", "reward 1", "closed"), events)

        val container = FrameLayout(activity)
        activity.setContentView(container)
        val banner = OptBanner("topon_banner", OptBannerType.TYPE_BANNER_320_50)
        // The load listener is null, so the banner is checked by where its view ends up rather
        // than by events.
        banner.loadAd(true, null)
        banner.show(container, "record", shows)
        shadowOf(Looper.getMainLooper()).idle()
        // An identity check that the banner view sits directly in the container.
        assertTrue((banner.adapter as ToponBanner).bannerView.parent === container)

        val native = ArrayList<String>()
        // Built directly, since the factory's createNative gives null.
        val adapter = ToponNativeAdapter(object : NativeAdListener {
            override fun onLoaded(adapter: BaseAdapter) { native += "loaded" }
            override fun onLoadFailed(adapter: BaseAdapter, code: Int, thirdCode: Int, msg: String) { native += "failed" }
            override fun onShowFailed(adapter: BaseAdapter, code: Int, thirdCode: Int, msg: String) {}
            override fun onShown(adapter: BaseAdapter) { native += "shown" }
            override fun onClicked(adapter: BaseAdapter) {}
            override fun onReward(adapter: BaseAdapter, amount: Int) {}
            override fun onClosed(adapter: BaseAdapter) {}
        })
        adapter.load("topon_native", HashMap())
        val slot = NativeAdContainer(activity)
        container.addView(slot)
        // show must report success once the slot is attached, and the listener must have heard
        // loaded and then shown.
        assertTrue(adapter.show(slot))
        assertEquals(listOf("loaded", "shown"), native)
        // After show, the container's first child is expected to be TopOn's native ad view.
        assertTrue(container.getChildAt(0) is com.anythink.nativead.api.ATNativeAdView)
    }

    @Test
    fun admobRevenueBecomesAdPaid() {
        val info = ATAdInfo(2, 1.2)
        // The revenue details go in extInfoMap under precision_type and value_micros.
        info.extInfoMap["precision_type"] = 1
        info.extInfoMap["value_micros"] = 1234567L
        val paid = AdPaidHelper.createAdPaid(info, 2)
        // Expected: a value_micros of 1234567 comes out as 1234.567, that is, divided by 1000,
        // within 1e-9.
        assertEquals(1234.567, paid.bigDecimalPaid_value.toDouble(), 1e-9)
    }
}
