/*
 * Runs two separate checks on water screens. On WaterSetActivity, a child click on time row 1 must
 * flip that time's isOn in the adapter and in the view model and set AppSettings.changed. On
 * WaterFinishActivity, tv_close must finish the activity.
 */
package com.bp.tracker.ui.activity.water

import android.view.View
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import notification.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Jobs: a water reminder time toggled is saved and marks the settings changed; the water-goal screen closes
@RunWith(RobolectricTestRunner::class)
class WaterReminderTimesTest {
    @Test
    fun toggledTimeIsSaved() {
        val screen = Robolectric.buildActivity(WaterSetActivity::class.java).setup().get()
        val adapter = screen.timeAdapter
        adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, View(screen), 1)
        assertEquals(false, adapter.data[1].isOn)
        // Rows 0 and 2 are still on, so the click changed only the row it was aimed at.
        assertEquals(listOf(true, false, true), screen.viewModel().times().take(3).map { it.isOn })
        assertTrue(AppSettings.changed)
    }

    @Test
    fun waterFinishCloses() {
        val screen = Robolectric.buildActivity(WaterFinishActivity::class.java).setup().get()
        screen.requireViewById<View>(R.id.tv_close).performClick()
        assertTrue(screen.isFinishing)
    }
}
