/*
 * Runs two Runnables built by a_2 directly: one for an app-open ad's paid impression and one for a
 * network instance's load end. Each must reach the listener registered for it.
 */
package androidx.work.impl.constraints.trackers

import app.ads.banner.AppOpenAdCache
import com.ads.base.model.Platform
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener
import listener.AdShowListener
import optad.InstanceLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job J26 (in-house mediation): an app-open ad's paid impression reaches its unit's show listener with the network
// and the revenue; a network instance's successful load is told to a listener that hears instance ends.
@RunWith(RobolectricTestRunner::class)
class OpenAdPaidTest {

    @Test
    fun openAdPaidAndInstanceLoadEndReachTheirListeners() {
        val shown = ArrayList<Pair<Platform, Double>>()
        // Registered under open_unit, the same id given in the OptAdInfo and to a_2, so that the
        // paid event reaches this listener.
        AppOpenAdCache.callbacks["open_unit"] = object : AdShowListener {
            override fun onAdShown(platform: Platform, revenue: Double) { shown += platform to revenue }
        }
        val info = OptAdInfo(4, "admob", 0.8, true, "open_unit")
        a_2(info, "open_unit", 2).run()
        // The platform name "admob" in the info comes out as Platform.Admob, with the 0.8 revenue
        // unchanged.
        assertEquals(listOf(Platform.Admob to 0.8), shown)

        val ends = ArrayList<OptStatus?>()
        val loader = InstanceLoader(object : OptAdLoadExListener {
            override fun onInstanceLoadEnd(status: OptStatus?, optAdInfo: OptAdInfo?, optAdError: OptAdError?) { ends += status }
            override fun onAdLoadFirst(optAdInfo: OptAdInfo?) {}
            override fun cannotConcurrencyLoadByPlacementIsLoading() {}
            override fun onAdLoadEnd(status: OptStatus?, optAdInfo: OptAdInfo?, optAdError: OptAdError?) {}
        })
        a_2(loader, info, 11).run()
        // Only onInstanceLoadEnd records anything, and it must be called once, with the success
        // status.
        assertEquals(listOf(OptStatus.STATUS_SUCCESS), ends)
    }
}
