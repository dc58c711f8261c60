/*
 * Builds the finished-plan activity through its whole lifecycle with Robolectric, clicks the close
 * icon and expects the activity to be finishing.
 */
package com.bp.tracker.ui.activity.medication

import android.view.View
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Job: the plan-finished page; close leaves it
@RunWith(RobolectricTestRunner::class)
class TreatmentFinishActivityTest {
    @Test
    fun closeLeavesThePage() {
        val page = Robolectric.buildActivity(TreatmentFinishActivity::class.java).setup().get()
        // The !! makes the test fail at once if the layout has no view with this id.
        page.findViewById<View>(R.id.iv_close)!!.performClick()
        assertTrue(page.isFinishing)
    }
}
