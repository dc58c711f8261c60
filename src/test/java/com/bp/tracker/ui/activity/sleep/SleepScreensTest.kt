package com.bp.tracker.ui.activity.sleep

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.dialog.SleepPickTimeBottomDialog
import config.AdFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import prefs.PrefsHelper
import strings.StringDecoder
import java.time.Duration

// Jobs: start sleep after the sleep tip (none after its "don't show again"), wake up into the analyzing layout and
// then the night's report; the welcome page's permission gate; the sleep setting's time picker.
@RunWith(RobolectricTestRunner::class)
class SleepScreensTest {

    // The tip's "don't show again" flag starts unset (its hidden key is shared, e.g. with the welcome page's flag)
    @Before
    fun tipNotDismissed() = PrefsHelper.putBoolean(StringDecoder.decode("", ""), false, false)

    // Sleep home, awake, with its sleep button tapped; and the page it starts for a result
    private fun tapSleep(): Pair<SleepHomeActivity, ShadowActivity.IntentForResult?> {
        AdFlags.setSleepStartTime(-1L)
        val home = Robolectric.buildActivity(SleepHomeActivity::class.java).setup().get()
        home.requireViewById<View>(R.id.tv_sleep).performClick()
        return home to shadowOf(home).nextStartedActivityForResult
    }

    @Test
    fun sleepAfterTipThenAnalyzeIntoReport() {
        val (home, tip) = tapSleep()
        assertEquals(SleepTipActivity::class.java.name, tip!!.intent.component!!.className)
        shadowOf(home).receiveResult(tip.intent, Activity.RESULT_OK, null)
        assertTrue(AdFlags.sleepStartTime > 0)

        home.requireViewById<View>(R.id.tv_sleep).performClick()
        assertEquals(View.VISIBLE, home.analyzing.root.visibility)
        assertEquals(-1L, AdFlags.sleepStartTime)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, home.analyzing.root.visibility)
        assertEquals(SleepReportActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun tipStaysAwayAfterDontShowAgain() {
        val (home, started) = tapSleep()
        val tip = Robolectric.buildActivity(SleepTipActivity::class.java, started!!.intent).setup().get()
        tip.requireViewById<View>(R.id.tv_never).performClick()
        shadowOf(home).receiveResult(started.intent, shadowOf(tip).resultCode, null)
        // The next night, the page opened again: sleep starts with no tip
        assertNull(tapSleep().second)
        assertTrue(AdFlags.sleepStartTime > 0)
    }

    @Test
    fun welcomeWithPermissionOpensSleepHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val welcome = Robolectric.buildActivity(SleepWelcomeActivity::class.java).setup().get()
        welcome.requireViewById<View>(R.id.tv_start).performClick()
        assertEquals(SleepHomeActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun bedTimePickedIsShown() {
        val setting = Robolectric.buildActivity(SleepSettingActivity::class.java).setup().get()
        setting.requireViewById<View>(R.id.tv_bed_time).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = setting.supportFragmentManager.fragments.filterIsInstance<SleepPickTimeBottomDialog>().single()
        picker.requireView().requireViewById<View>(R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(setting.selectedTime > 0)
        assertNotEquals("--:--", setting.requireViewById<TextView>(R.id.tv_bed_time).text.toString())
    }
}
