/*
 * Runs one AdManager through a failed interstitial, then a shown one, then AppOpenHelper's
 * app-open path. Every callback is recorded as a string in the events list, which is cleared
 * between phases. The ads are loaded while the network is marked reachable and are put straight
 * into InterstitialManager.interstitials and AppOpenAdCache.openAds, under the unit ids that the
 * show calls use.
 */
package ads

import android.os.Looper
import adnetwork.AdNetwork
import androidx.appcompat.app.AppCompatActivity
import app.ads.banner.AppOpenAdCache
import app.ads.banner.InterstitialManager
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import listener.FullScreenAdListener
import listener.AdShowListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// Jobs: an interstitial between screens through the ad manager (not ready: the caller hears at once; ready: a
// "Loading AD" toast, the ad a second later, the caller told of its show and close), and the app-open ad on return.
@RunWith(RobolectricTestRunner::class)
class AdManagerShowTest {
    private val events = ArrayList<String>()
    private val caller = object : FullScreenAdListener() {
        override fun onAdShown(platform: Platform, type: ShowType?, revenue: Double) { events += "shown" }
        override fun onAdFailed(adType: Platform, showType: ShowType, code: Int, adPlaceId: String) { events += "failed" }
        override fun onAdClosed(time: Long, value: Double) { events += "closed" }
    }

    @Test
    fun interstitialThenAppOpen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adManager = AdManager()
        adManager.showAd(activity, "inter_unit", "tab", caller, ShowType.Inter)
        // With the network down and nothing cached for inter_unit, the failure is the only event,
        // and it has arrived by the time showAd returns.
        assertEquals(listOf("failed"), events)

        AdNetwork.reachable = true
        events.clear()
        InterstitialManager.interstitials["inter_unit"] = OptInterstitial("inter_unit").also { it.loadAd(true, null) }
        adManager.showAd(activity, "inter_unit", "tab", caller, ShowType.Inter)
        assertEquals("blood_pressure_LoadingAD", ShadowToast.getTextOfLatestToast())
        // Moves the main looper clock on by one second, the gap between the toast and the ad. Only
        // then is "shown" recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("shown"), events)
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("shown", "closed"), events)
        // Dismissing the dialog must both report the close and set the manager's isShowing back to
        // false.
        assertFalse(adManager.isShowing)

        events.clear()
        AppOpenAdCache.openAds["open_unit"] = OptInterstitial("open_unit").also { it.loadAd(true, null) }
        AppOpenHelper.showAppOpen(adManager, activity, "open_unit", "resume", true, 0L, object : AdShowListener {
            override fun onAdShown(platform: Platform, revenue: Double) { events += "open shown" }
            override fun onClose() { events += "open closed" }
        }, false)
        ShadowDialog.getLatestDialog().dismiss()
        // The app-open events arrive asynchronously, so this tries up to 200 times with 50 ms
        // sleeps, about 10 s, and stops sleeping once both events are in.
        repeat(200) {
            if (events.size < 2) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(listOf("open shown", "open closed"), events)
    }
}
