/*
 * Builds the result activity only through onCreate, scrolls its scroll view down, then runs start,
 * resume and visible, and expects the first draw to reset the scroll to the top.
 */
package com.bp.tracker.ui.activity.result

import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.ui.activity.pressure.PressureHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job J3: the result's rows are filled, and after the first draw the page starts at its top.
@RunWith(RobolectricTestRunner::class)
class MeasureResultLayoutTest {

    @Test
    fun resultStartsAtTopAfterFirstDraw() {
        val host = Robolectric.buildActivity(PressureHistoryActivity::class.java).setup().get()
        MeasureResultActivity.start(host, BloodPressureEntity(9L, 0L, 150, 95, 72, 1_700_000_000_000L))
        // create() alone stops before the window is shown, so the rows exist but nothing has been
        // drawn yet.
        val controller = Robolectric.buildActivity(MeasureResultActivity::class.java, shadowOf(host).nextStartedActivity).create()
        val activity = controller.get()
        assertEquals(3, activity.getResultAdapter().itemCount)
        // The offset is set before the first draw so that any reset to 0 must come from the page's
        // own first-draw handling.
        activity.binding.scrollView.scrollY = 300

        controller.start().resume().visible()
        assertEquals(0, activity.binding.scrollView.scrollY)
    }
}
