package com.bp.tracker.ui.activity.sleep

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.notification.NotifyTestSupport
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.PushObject
import com.bp.tracker.ui.dialog.SleepPickTimeBottomDialog
import com.loper7.date_time_picker.number_picker.NumberPicker
import config.AdFlags
import org.junit.Assert.assertEquals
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
import java.util.Calendar

// Jobs: start sleep after the sleep tip (none after its "don't show again"), wake up into the analyzing layout and
// then the night's report; the welcome page's permission gate; the sleep setting's times, kept and reminded of.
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

    // Picks hh:mm in the time picker the tapped time opens
    private fun pick(setting: SleepSettingActivity, time: Int, hour: Int, minute: Int) {
        setting.requireViewById<View>(time).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = setting.supportFragmentManager.fragments.filterIsInstance<SleepPickTimeBottomDialog>().single().requireView()
        picker.requireViewById<NumberPicker>(R.id.np_datetime_hour).value = hour
        picker.requireViewById<NumberPicker>(R.id.np_datetime_minute).value = minute
        picker.requireViewById<View>(R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun minuteOfDay(time: Long) =
        Calendar.getInstance().apply { timeInMillis = time }.let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }

    // The bed and wake-up times picked stay on the page reopened; at each the sleep reminder is posted (get-up at the
    // wake-up time)
    @Test
    fun sleepTimesPickedStayAndPostTheirReminders() {
        val app = RuntimeEnvironment.getApplication()
        NotifyTestSupport.allowNotifications()
        val home = Robolectric.buildActivity(SleepHomeActivity::class.java).setup().get()
        home.requireViewById<View>(R.id.tv_setting).performClick()
        val opened = shadowOf(home).nextStartedActivity
        val setting = Robolectric.buildActivity(SleepSettingActivity::class.java, opened).setup().get()
        pick(setting, R.id.tv_bed_time, 22, 30)
        pick(setting, R.id.tv_wake_time, 7, 0)

        val again = Robolectric.buildActivity(SleepSettingActivity::class.java, opened).setup().get()
        assertEquals("22:30", again.requireViewById<TextView>(R.id.tv_bed_time).text.toString())
        assertEquals("07:00", again.requireViewById<TextView>(R.id.tv_wake_time).text.toString())

        AdFlags.setSleepStartTime(-1L)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        for ((at, name) in listOf(22 * 60 + 30 to "blood_pressure_Sleep_Content42", 7 * 60 to "blood_pressure_GetUp")) {
            alarms.fireAlarm(alarms.scheduledAlarms.single { minuteOfDay(it.triggerAtTime) == at })
            shadowOf(Looper.getMainLooper()).idle()
            val posted = NotifyTestSupport.posted(PushObject.SLEEP.notifyId)
            assertEquals(name, NotifyTestSupport.text(NotifyTestSupport.render(posted.contentView), R.id.tv_name))
        }
    }
}
