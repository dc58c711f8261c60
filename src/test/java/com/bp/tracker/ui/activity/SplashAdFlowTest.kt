package com.bp.tracker.ui.activity

import android.os.Looper
import adnetwork.AdNetwork
import com.bp.tracker.ui.activity.main.MainActivity
import remote.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Job: the splash: the ad SDK starts (its open ad loads through the ironSource adapter), the progress runs while
// the open ad loads; the poll finds it ready and shows
// it, and the splash goes on to the main screen once it is closed (with no ad to load it goes on at once).
// The flow runs on the main looper's clock (setup's idle already plays its progress past the wait), so the machine's
// speed doesn't move it: the ad covering the splash keeps it there past the wait.
@RunWith(RobolectricTestRunner::class)
class SplashAdFlowTest {

    @Test
    fun showsTheReadyOpenAdThenGoesOn() {
        AdNetwork.reachable = true
        ConfigManager.defaults["polyConfig"] = "{\"inters\":[\"splash_inter\"]}"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertTrue(splash.isAdShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(splash).nextStartedActivity)

        ad.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
