/*
 * Checks the step page's ad slot in two states. When the ad network is unreachable, the fallback
 * view stays visible. When it is reachable, a banner is added to the ad container and both the
 * loading view and the fallback are hidden.
 */
package step

import android.os.Looper
import android.view.View
import adnetwork.AdNetwork
import app.ads.banner.BannerAdManager
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.activity.step.StepActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: the step page's ad slot: with no banner its fallback shows; a banner shown takes the loading view's place.
@RunWith(RobolectricTestRunner::class)
class StepAdListenerTest {

    @Test
    fun slotShowsFallbackOrBanner() {
        // AdNetwork.reachable starts false, so this first page's banner load fails.
        var page = Robolectric.buildActivity(StepActivity::class.java).setup().get()
        // Runs the ad callbacks posted to the main looper before the views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.fallback_view).visibility)

        AdNetwork.reachable = true
        // The banner manager starts with no held banner, so the second page must load one.
        BannerAdManager.banner = null
        page = Robolectric.buildActivity(StepActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, page.requireViewById<View>(R.id.loading_view).visibility)
        assertEquals(View.GONE, page.requireViewById<View>(R.id.fallback_view).visibility)
        // The container holds exactly one child, the shown banner.
        assertEquals(1, page.requireViewById<android.view.ViewGroup>(R.id.ad_container).childCount)
    }
}
