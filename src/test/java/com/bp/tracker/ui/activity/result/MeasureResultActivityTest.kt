package com.bp.tracker.ui.activity.result

import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.ui.activity.pressure.PressureHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: the measure result shows the record with its level index, reminder and more-records rows; more records
// opens the history, done closes the result.
@RunWith(RobolectricTestRunner::class)
class MeasureResultActivityTest {

    @Test
    fun resultShowsTheRecordAndItsRows() {
        val host = Robolectric.buildActivity(PressureHistoryActivity::class.java).setup().get()
        MeasureResultActivity.start(host, BloodPressureEntity(9L, 0L, 150, 95, 72, 1_700_000_000_000L))
        val activity = Robolectric.buildActivity(MeasureResultActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        assertEquals("150/95", activity.binding.tvValue.text.toString())
        assertEquals(3, activity.getResultAdapter().itemCount)

        val list = activity.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(PressureHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.binding.tvDone.performClick()
        assertTrue(activity.isFinishing)
    }
}
