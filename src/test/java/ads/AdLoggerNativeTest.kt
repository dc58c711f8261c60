package ads

import adnetwork.AdNetwork
import android.app.Activity
import com.ads.base.model.ShowType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Job: native ads in lists: a list slot is given an ad only once one is loaded (none while the network is down).
@RunWith(RobolectricTestRunner::class)
class AdLoggerNativeTest {

    @Test
    fun nativeSlotOnlyWithALoadedAd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdLogger.load(activity, ShowType.Mix)
        assertFalse(AdLogger.isEnabled("news"))

        AdNetwork.reachable = true
        AdLogger.load(activity, ShowType.Mix)
        assertTrue(AdLogger.isEnabled("news"))
    }
}
