package app.splash

import android.os.Looper
import android.view.View
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.activity.medication.MarkTreatmentActivity
import com.bp.tracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bp.tracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.tracker.ui.dialog.StepPermissionGuideDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Jobs of the merged click listener: the mark page's back, the music player's close, and the sleep permission gate
// (its permission's name is hidden, so it is never granted here: the guide shows, and closing it without Allow
// closes the page).
@RunWith(RobolectricTestRunner::class)
class ActionClickListenerTest {

    @Test
    fun markPageBackCloses() {
        val page = Robolectric.buildActivity(MarkTreatmentActivity::class.java).setup().get()
        (page.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun musicPlayerCloseFinishes() {
        val player = Robolectric.buildActivity(SleepMusicPlayerActivity::class.java).setup().get()
        player.requireViewById<View>(R.id.iv_close).performClick()
        assertTrue(player.isFinishing)
    }

    @Test
    fun sleepGateShowsGuideThenCloses() {
        val welcome = Robolectric.buildActivity(SleepWelcomeActivity::class.java).setup().get()
        val view = View(welcome)
        ActionClickListener(welcome, 4).onClick(view)
        shadowOf(Looper.getMainLooper()).idle()
        val guide = welcome.supportFragmentManager.fragments.filterIsInstance<StepPermissionGuideDialog>().single()
        assertEquals("blood_pressure_SleepPermission", guide.message)
        guide.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(welcome.isFinishing)
    }
}
