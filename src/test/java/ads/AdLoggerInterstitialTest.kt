package ads

import android.os.Looper
import adnetwork.AdNetwork
import android.app.Activity
import app.ads.AdShowCallback
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import e2.AdCallback
import listener.FullScreenAdListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Job: an interstitial between screens, then the screen goes on: with no ad to load the caller goes on at once;
// loaded, the ad covers the screen and the caller goes on when it is closed.
@RunWith(RobolectricTestRunner::class)
class AdLoggerInterstitialTest {

    @Test
    fun interstitialThenContinue() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        AdLogger.instance.showInterstitial(activity, "tab", object : AdCallback() {
            override fun onAdFailed(code: Int?) { events += "failed" }
            override fun onAdClosed() { events += "closed" }
        })
        var goneOn = false
        AdLogger.log(activity, "tab", false, AdShowCallback { goneOn = true })
        assertEquals(listOf("failed", "closed"), events)
        assertTrue(goneOn)

        AdNetwork.reachable = true
        var closedAfter = -1L
        AdLogger.log(activity, "tab", true, object : FullScreenAdListener() {
            override fun onAdClosed(time: Long, value: Double) { closedAfter = time }
        })
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals(-1L, closedAfter)
        ad.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ad.isShowing)
        assertTrue(closedAfter >= 0)
    }
}
