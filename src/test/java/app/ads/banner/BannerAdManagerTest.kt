package app.ads.banner

import android.os.Looper
import android.widget.FrameLayout
import adevent.AdEventListener
import adnetwork.AdNetwork
import android.app.Activity
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: a banner in a screen's container: with no network its load fails and the slot hears so; loaded, it is
// rendered into the container and reported shown (paid) and clicked; a later load of it is passed on to the slot once.
@RunWith(RobolectricTestRunner::class)
class BannerAdManagerTest {

    @Test
    fun bannerFailsWithoutNetworkThenShowsInTheContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val events = ArrayList<String>()
        val slot = object : AdEventListener {
            override fun onAdFailed(code: Int, msg: String) { events += "failed $code" }
            override fun onAdPaid(platform: Platform, type: ShowType?, ecpm: Double) { events += "paid $type" }
            override fun onAdShown(platform: Platform, type: ShowType?) { events += "clicked $type" }
            override fun onAdRequested() { events += "loaded" }
        }
        BannerAdManager.show(container, "record", slot)
        assertEquals(listOf("failed 3"), events)
        assertEquals(0, container.childCount)

        AdNetwork.reachable = true
        BannerAdManager.banner = null
        events.clear()
        BannerAdManager.show(container, "record", slot)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, container.childCount)
        container.getChildAt(0).performClick()
        assertEquals(listOf("paid Banner", "clicked Banner"), events)

        events.clear()
        repeat(2) { BannerAdManager.initBanner(activity, arrayOf("record")) }
        assertEquals(listOf("loaded"), events)
    }
}
