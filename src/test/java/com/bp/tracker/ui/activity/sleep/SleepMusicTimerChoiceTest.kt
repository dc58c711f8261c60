/*
 * Walks the sleep music player's timer choice through three nested layers. The player's tv_timer
 * opens the playlist sheet, a click on that sheet's root opens the timer sheet, and the timer
 * sheet's second row makes the choice. The main looper is idled after each click so that posted
 * fragment transactions run before the next lookup.
 */
package com.bp.tracker.ui.activity.sleep

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.MusicTimerType
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.dialog.MusicPlaylistBottomDialog
import com.bp.tracker.ui.dialog.MusicTimerBottomDialog
import config.AdFlags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: on the sleep music player, the timer choice picked in the playlist sheet is kept and shown.
@RunWith(RobolectricTestRunner::class)
class SleepMusicTimerChoiceTest {

    @Test
    fun pickedTimerIsKeptAndShown() {
        val activity = Robolectric.buildActivity(SleepMusicPlayerActivity::class.java).setup().get()
        activity.requireViewById<TextView>(R.id.tv_timer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without the idle above, the activity's fragment list would not yet hold the sheet, and
        // single() would throw.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MusicPlaylistBottomDialog>().single()
        sheet.requireView().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The timer sheet is looked up in the playlist sheet's child fragment manager, not the
        // activity's.
        val timer = sheet.childFragmentManager.fragments.filterIsInstance<MusicTimerBottomDialog>().single()
        (timer.requireView() as LinearLayout).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Row index 1 must store SHORT in AdFlags, and the playlist sheet's own tv_timer must read
        // "music_timer_30".
        assertEquals(MusicTimerType.SHORT.name, AdFlags.sleepTimerType)
        assertEquals("music_timer_30", sheet.requireView().requireViewById<TextView>(R.id.tv_timer).text.toString())
    }
}
