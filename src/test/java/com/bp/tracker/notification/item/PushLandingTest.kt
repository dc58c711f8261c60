/*
 * Builds each landing activity from the table and takes the intent it started during setup. It
 * compares that intent's component with the expected screen, then checks the landing activity is
 * finishing. Every news-type push (plain, hot, morning, evening, daily paper, science) lands on
 * MainActivity; the rest go to their own screens.
 */
package com.bp.tracker.notification.item

import android.app.Activity
import com.bp.tracker.ui.activity.VersionUpdateActivity
import com.bp.tracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateActivity
import com.bp.tracker.ui.activity.main.MainActivity
import com.bp.tracker.ui.activity.medication.TreatmentListActivity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A push's landing page opens the screen of the push's subject and closes itself
@RunWith(RobolectricTestRunner::class)
class PushLandingTest {
    @Test
    fun eachLandingPageOpensItsScreen() {
        // Keys are landing pages, values the screens they must start; covering a new push page
        // means adding one pair here.
        mapOf<Class<out Activity>, Class<*>>(
            HeartRatePushActivity::class.java to HeartRateActivity::class.java,
            BloodGlucosePushActivity::class.java to BloodGlucoseRecordDetailsActivity::class.java,
            PressurePushActivity::class.java to AddPressureActivity::class.java,
            RemindTakePushActivity::class.java to TreatmentListActivity::class.java,
            VerUpdatePushActivity::class.java to VersionUpdateActivity::class.java,
            NewsPushActivity::class.java to MainActivity::class.java,
            NewsHotPushActivity::class.java to MainActivity::class.java,
            MorningNewsPushActivity::class.java to MainActivity::class.java,
            EveningNewsPushActivity::class.java to MainActivity::class.java,
            DailyPaperPushActivity::class.java to MainActivity::class.java,
            SciencePushActivity::class.java to MainActivity::class.java
        ).forEach { (landing, screen) ->
            val activity = Robolectric.buildActivity(landing).setup().get()
            // The landing page starts its screen during setup, with no click or looper idle. An
            // intent without an explicit component fails at the !! rather than at the comparison.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // isFinishing shows finish() was called during setup; the activity is not yet
            // destroyed.
            assertTrue(activity.isFinishing)
        }
    }
}
