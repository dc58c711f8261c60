/*
 * Each test builds one reminder, posts it under a PushObject id and reads it back through
 * NotifyTestSupport. It checks view texts, which are expected in blood_pressure_… form,
 * visibility, and the activity or service the PendingIntents start. The two "later" tests find the
 * service PendingIntent by request code with FLAG_NO_CREATE, so they can only see one the
 * notification itself registered. One of them then starts LiveServiceNormal with that intent and
 * checks that it stops itself.
 */
package app.notification

import android.app.PendingIntent
import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.notification.NotifyTestSupport.context
import app.notification.NotifyTestSupport.posted
import app.notification.NotifyTestSupport.render
import app.notification.NotifyTestSupport.target
import app.notification.NotifyTestSupport.text
import app.repository.FunType
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.db.entity.ColorStyle
import com.bp.tracker.db.entity.Frequency
import com.bp.tracker.db.entity.MedicationTimeEntity
import com.bp.tracker.db.entity.TreatmentEntity
import com.bp.tracker.db.entity.TreatmentsWithAll
import com.bp.tracker.model.CheckVersionInfo
import com.bp.tracker.model.PushObject
import com.bp.tracker.notification.item.HeartRatePushActivity
import com.bp.tracker.notification.item.PressurePushActivity
import com.bp.tracker.notification.item.RemindTakePushActivity
import com.bp.tracker.notification.item.VerUpdatePushActivity
import com.bp.tracker.service.LiveServiceNormal
import com.bp.tracker.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder

// Reminder pushes: each posted under its push's id, with its texts and the screen a tap opens
@RunWith(RobolectricTestRunner::class)
class ReminderNotificationsTest {
    @Before
    fun allow() = NotifyTestSupport.allowNotifications()

    // No heart rate yet, so the "first measure" prompt (a measured value stops at the hidden tint colour)
    @Test
    fun heartRateReminder() {
        HeartRateNotification(context, 0, 0L).showNotification(PushObject(6, 3000), true)
        val n = posted(3000)
        assertEquals("blood_pressure_Add", text(render(n.contentView), R.id.tv_add))
        assertEquals("blood_pressure_FirstMessure", text(render(n.bigContentView), R.id.tv_time_date))
        // The heads-up view is only checked where showNotification gets true as its second
        // argument, as it does here.
        assertNotNull(n.headsUpContentView)
        assertEquals(HeartRatePushActivity::class.java.name, target(n.contentIntent).component!!.className)
    }

    // The last reading and how long ago; the tap hands the reading over as JSON
    @Test
    fun bloodPressureReminder() {
        // addTimeStamp lies 2 × 86 400 000 ms, that is two days, before now.
        val entity = BloodPressureEntity(contract = 128, diastole = 82, pulse = 70,
            addTimeStamp = System.currentTimeMillis() - 2 * 86400000L)
        PressureNotification(context, entity).showNotification(PushObject(7, 3001), false)
        val view = render(posted(3001).bigContentView)
        assertEquals("128", text(view, R.id.tv_value_contract))
        assertEquals("82", text(view, R.id.tv_value_diastole))
        assertEquals("blood_pressure_LastMeasureTime", text(view, R.id.tv_time_date))
        val intent = target(posted(3001).contentIntent)
        assertEquals(PressurePushActivity::class.java.name, intent.component!!.className)
        // The JSON is matched by substring, so field order and other fields don't matter; only
        // "contract":128 must appear.
        assertTrue(intent.getStringExtra(PressureNotification.EXTRA_ENTITY_KEY)!!.contains("\"contract\":128"))
    }

    /**
     * FLAG_NO_CREATE returns an existing PendingIntent or null, never a new one. The rebuilt
     * Intent must match the one the notification used. On a null result, shadowOf fails the test.
     */
    private fun laterIntent(requestCode: Int): Intent = shadowOf(PendingIntent.getService(context, requestCode,
        Intent(context, LiveServiceNormal::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)).savedIntent

    // The measure-time reminder; "later" starts the resident service in measure mode, which lets it go (stops)
    @Test
    fun measureTimeReminderWithLater() {
        MeasureNotification(context, System.currentTimeMillis(), FunType.BLOOD_PRESSURE)
            .showNotification(PushObject.MEASURE_PRESSURE, false)
        val view = render(posted(PushObject.MEASURE_PRESSURE.notifyId).bigContentView)
        assertEquals("blood_pressure_Measure", text(view, R.id.tv_type_name))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_later)!!.visibility)
        // The mode travels as a serializable extra under the key StringDecoder.decode returns for
        // these arguments. Every check uses the same call, so all of them read the same key.
        assertEquals(LiveServiceNormal.Companion.ServiceMode.measure,
            laterIntent(10000).getSerializableExtra(StringDecoder.decode("", "")))
        // Starts the service with exactly the saved intent: create, then one start command. In
        // measure mode it is expected to stop itself.
        val service = Robolectric.buildService(LiveServiceNormal::class.java, laterIntent(10000)).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    // The medication reminder; its "later" keeps its own mode next to a measure reminder's
    @Test
    fun medicationReminderWithLater() {
        // Only the name is read back. The zeros and the first enum values just fill the
        // constructor's required arguments.
        val treatment = TreatmentsWithAll(TreatmentEntity("Amlodipine", 0L, 0L, 0L,
            Frequency.values()[0], ColorStyle.values()[0]),
            emptyList(), emptyList())
        // A measure reminder is posted first so that both "later" intents exist at once. The
        // measure intent sits under 10000 whatever its FunType, the medication one under 10001.
        // The 10000 check after this shows the medication reminder did not overwrite the measure
        // intent.
        MeasureNotification(context, 0L, FunType.HEART_RATE).showNotification(PushObject(30, 2050), false)
        MedicationNotification(context, Pair(MedicationTimeEntity(1L, 0L, true), treatment))
            .showNotification(PushObject(31, 2051), false)
        assertEquals("Amlodipine", text(render(posted(2051).bigContentView), R.id.tv_name))
        assertEquals(LiveServiceNormal.Companion.ServiceMode.medication,
            laterIntent(10001).getSerializableExtra(StringDecoder.decode("", "")))
        assertEquals(LiveServiceNormal.Companion.ServiceMode.measure,
            laterIntent(10000).getSerializableExtra(StringDecoder.decode("", "")))
    }

    // The count of doses still to take
    @Test
    fun dosesToTakeReminder() {
        RemindTakeNotification(context, 3).showNotification(PushObject(8, 3002), false)
        assertEquals("3", text(render(posted(3002).contentView), R.id.tv_count))
        assertEquals(RemindTakePushActivity::class.java.name, target(posted(3002).contentIntent).component!!.className)
    }

    // The get-up prompt when no sleep was started; a tap opens the app
    @Test
    fun getUpSleepReminder() {
        SleepNotification(context, true).showNotification(PushObject(15, 5000), false)
        val view = render(posted(5000).contentView)
        assertEquals("blood_pressure_GetUp", text(view, R.id.tv_name))
        assertEquals("blood_pressure_GetUp_Now", text(view, R.id.tv_btn))
        assertEquals(SplashActivity::class.java.name, target(posted(5000).contentIntent).component!!.className)
    }

    // The "no sleep report" prompt shows the get-up picture, cropped and rounded
    @Test
    fun noSleepReportPrompt() {
        SleepNoReportNotification(context).showNotification(PushObject(16, 5001), false)
        val image = render(posted(5001).bigContentView).findViewById<ImageView>(R.id.iv_bg)
        // Only the presence of a drawable is checked, not its crop or rounding.
        assertNotNull(image!!.drawable)
    }

    // Step progress below 100%
    @Test
    fun stepProgressPush() {
        // 42 falls below 100 and is expected to select the PushSteps1 title.
        StepPushNotification(context, 42).showNotification(PushObject(17, 5010), false)
        assertEquals("blood_pressure_PushSteps1", text(render(posted(5010).contentView), R.id.tv_title))
        assertEquals(SplashActivity::class.java.name, target(posted(5010).contentIntent).component!!.className)
    }

    // A new version; the tap hands the version over as JSON
    @Test
    fun newVersionNotification() {
        VersionUpdateNotification(context, CheckVersionInfo(7, 2, 0, null)).showNotification(PushObject(18, 5020), false)
        val n = posted(5020)
        // The layout is checked by id on the small view without inflating it. The 7 given to
        // CheckVersionInfo is the version code the tap's JSON must carry as "version_code":7.
        assertEquals(R.layout.notify_ver_update_64, n.contentView.layoutId)
        val intent = target(n.contentIntent)
        assertEquals(VerUpdatePushActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.extras!!.keySet().any { intent.getStringExtra(it)?.contains("\"version_code\":7") == true })
    }
}
