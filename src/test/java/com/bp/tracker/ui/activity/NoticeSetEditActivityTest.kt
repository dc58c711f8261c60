/*
 * Drives the reminder-times editor under Robolectric. Each test opens NoticeSetEditActivity,
 * clicks an add button or a row, and confirms a time in DateSelectDialog through pick. It then
 * checks the saved list through the static load, the adapter, and the shadow AlarmManager's
 * scheduled alarms. Times are stored as minutes since midnight, so 08:30 becomes 510 and 09:15
 * becomes 555. The saved lists, AppSettings, NotificationState and AdFlags are static and shared
 * between tests, so tests either reset them first or compare against a value read before acting.
 */
package com.bp.tracker.ui.activity

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.notification.NotifyTestSupport
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.NoticeTime
import com.bp.tracker.model.PushObject
import com.bp.tracker.notification.item.PressurePushActivity
import com.bp.tracker.service.LiveServiceNormal
import com.bp.tracker.ui.dialog.DateSelectDialog
import com.bp.tracker.ui.dialog.NoticeGuideDialog
import config.AdFlags
import notification.AppSettings
import notification.NotificationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

// Jobs: the reminder-times editor (add, change, switch; save, alarms, notice guide), the measure reminder its alarm
// posts, the guide's finish, the settings reset.
@RunWith(RobolectricTestRunner::class)
class NoticeSetEditActivityTest {

    // The store outlives a test: each starts with both lists empty
    @Before
    fun emptyLists() {
        // An opened activity supplies the Context the static savers need, so the lists are saved
        // empty directly instead of through the UI.
        val activity = open()
        NoticeSetEditActivity.saveTimesA(activity, arrayListOf())
        NoticeSetEditActivity.saveTimesB(activity, arrayListOf())
    }

    /**
     * Runs every task queued on the paused main looper; dialogs and click results only appear
     * after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open() = Robolectric.buildActivity(NoticeSetEditActivity::class.java).setup().get()

    /**
     * Reads the scheduled alarms from the Robolectric shadow of the context's AlarmManager; a
     * cancelled alarm drops out, so a cancel shows up as an empty list.
     */
    private fun alarms(context: Context) = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    /**
     * With notifications turned off on the application's NotificationManager, a time change makes
     * the editor show its notice guide.
     */
    private fun notificationsOff() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

    // Picks hh:mm in the open time dialog and confirms
    private fun pick(activity: FragmentActivity, hour: Int, minute: Int) {
        // The idle first lets the dialog fragment opened by the preceding click be committed;
        // single() fails if none or more than one is open.
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DateSelectDialog>().single()
        // Sets the number pickers' values directly, and confirm then reads them back.
        dialog.binding.npDatetimeHour.value = hour
        dialog.binding.npDatetimeMinute.value = minute
        dialog.binding.tvConfirm.performClick()
        idle()
    }

    /**
     * Finds the guide by its class-name tag; null means it was never shown.
     */
    private fun guideShown(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag(NoticeGuideDialog::class.java.name)

    @Test
    fun addTimeSavesTheListAndArmsItsAlarm() {
        // The flag is reset first so that the later assertTrue proves this add set it, not an
        // earlier test.
        AppSettings.userChanged = false
        val activity = open()
        activity.findViewById<TextView>(R.id.tv_add_a)!!.performClick()
        pick(activity, 8, 30)
        // 8:30 is saved as 8*60+30 = 510 and enabled; false reads the first list.
        assertEquals(listOf(NoticeTime(510, true)), NoticeSetEditActivity.load(NoticeSetEditActivity.Setting.PRESSURE, false))
        assertEquals(1, activity.adapterA.value.data.size)
        assertTrue(AppSettings.userChanged)
        assertEquals(1, alarms(activity).size)
        // Each saved time gets one alarm, repeating daily.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms(activity)[0].interval)
    }

    // At the time's alarm the measure reminder is posted and noted in the day's pushes; its tap opens the push page,
    // its "later" starts the resident service
    @Test
    fun reminderTimePostsTheMeasureReminderAtItsTime() {
        NotifyTestSupport.allowNotifications()
        val activity = open()
        activity.findViewById<TextView>(R.id.tv_add_a)!!.performClick()
        pick(activity, 8, 30)
        // Fires the single scheduled alarm by hand, as the clock would at 8:30.
        shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).fireAlarm(alarms(activity).single())
        idle()
        val posted = NotifyTestSupport.posted(PushObject.MEASURE_PRESSURE.notifyId)
        assertEquals(PressurePushActivity::class.java.name, NotifyTestSupport.target(posted.contentIntent).component!!.className)
        // Each value of pushActionMap holds a list of pushes; it is enough that any of them
        // includes the measure reminder.
        assertTrue(NotificationState.pushActionMap.values.any { PushObject.MEASURE_PRESSURE in it.list })
        // render inflates the big content view so its "later" button can be clicked like a real
        // view.
        NotifyTestSupport.render(posted.bigContentView).findViewById<View>(R.id.tv_later)!!.performClick()
        assertEquals(LiveServiceNormal::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
    }

    @Test
    fun addTimeToTheSecondListKeepsTheFirst() {
        val activity = open()
        activity.findViewById<TextView>(R.id.tv_add_b)!!.performClick()
        // 20:00 is saved as 20*60 = 1200 in the second list (true).
        pick(activity, 20, 0)
        assertEquals(listOf(NoticeTime(1200, true)), NoticeSetEditActivity.load(NoticeSetEditActivity.Setting.PRESSURE, true))
        assertTrue(NoticeSetEditActivity.load(NoticeSetEditActivity.Setting.PRESSURE, false).isEmpty())
    }

    // One saved time of the first list, its alarm armed
    private fun seed(time: NoticeTime) = open().let {
        NoticeSetEditActivity.saveTimesA(it, arrayListOf(time))
        NoticeSetEditActivity.refreshAlarms(it, NoticeSetEditActivity.Setting.PRESSURE, false)
    }

    @Test
    fun changeTimeOfARowSavesItMovesItsAlarmAndShowsTheGuideWhenNotificationsAreOff() {
        seed(NoticeTime(510, true))
        notificationsOff()
        val activity = open()
        // setup has already laid out the list, so position 0, bound from the seeded time, has a
        // holder.
        val row = activity.findViewById<RecyclerView>(R.id.rv_times_a)!!.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<TextView>(R.id.tv_time)!!.performClick()
        pick(activity, 9, 15)
        // 9:15 is saved as 9*60+15 = 555, and the row keeps its enabled state.
        assertEquals(listOf(NoticeTime(555, true)), NoticeSetEditActivity.load(NoticeSetEditActivity.Setting.PRESSURE, false))
        assertEquals("09:15", row.findViewById<TextView>(R.id.tv_time)!!.text.toString())
        // Only the time of day of the alarm's trigger is compared, because the date can be today
        // or a later day.
        val at = Calendar.getInstance().apply { timeInMillis = alarms(activity).single().triggerAtTime }
        assertEquals(9 * 60 + 15, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE))
        assertNotNull(guideShown(activity))
    }

    @Test
    fun switchOffSavesCancelsItsAlarmAndShowsNoGuide() {
        seed(NoticeTime(785, true))
        notificationsOff()
        val activity = open()
        val row = activity.findViewById<RecyclerView>(R.id.rv_times_a)!!.findViewHolderForAdapterPosition(0)!!.itemView
        // The click turns the seeded switch off; the idle lets the change reach the store and the
        // alarms.
        row.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.sw_notice)!!.performClick()
        idle()
        assertEquals(listOf(NoticeTime(785, false)), NoticeSetEditActivity.load(NoticeSetEditActivity.Setting.PRESSURE, false))
        assertTrue(alarms(activity).isEmpty())
        // The guide follows a time change but not a switch-off, even with notifications disabled.
        assertNull(guideShown(activity))
    }

    @Test
    fun guideFinishOpensTheNotificationSettings() {
        val guide = Robolectric.buildActivity(NoticeGuideActivity::class.java).setup().get()
        guide.findViewById<TextView>(R.id.tv_finish)!!.performClick()
        // Finish starts the app's notification settings and then finishes the guide itself.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(guide).nextStartedActivity.action)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun defaultSettingsCountsAnOpen() {
        // openCount is static and may already be nonzero from other tests, so the value before is
        // kept.
        val before = AdFlags.openCount
        // Constructing DefaultSettingsAction is enough to bump the count; the instance is
        // discarded.
        DefaultSettingsAction()
        assertEquals(before + 1, AdFlags.openCount)
    }
}
