package app.analytics

import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.ConfigManager

// Job: an ad impression's revenue is reported to Firebase with its value scaled down from micros.
@RunWith(RobolectricTestRunner::class)
class AdRevenueReporterTest {

    @Test
    fun impressionRevenueReachesFirebaseUnlessRemoteConfigLeavesAdmobToAdmob() {
        val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events
        AdRevenueReporter.reportAdRevenue(Platform.Other, ShowType.Inter, "unit", "home", 2500.0)
        assertEquals(1, events.size)
        assertEquals(2.5, events.last().second.getDouble(""), 1e-9)

        // Remote config set to 1: Admob reports these impressions itself.
        ConfigManager.defaults[""] = "1"
        ConfigManager.fetch(null)
        AdRevenueReporter.reportAdRevenue(Platform.Admob, ShowType.Banner, "unit", "home", 2500.0)
        assertEquals(1, events.size)
        AdRevenueReporter.reportAdRevenue(Platform.Other, ShowType.Banner, "unit", "home", 1000.0)
        assertEquals(2, events.size)
    }
}
