package com.bp.tracker.ui.activity.bloodglucose

import android.widget.TextView
import app.repository.BloodSugarFunTypeSource.StatusOption
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import events.RecordChangedEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Job: the blood-glucose history's status filter, and its refresh after a record changed.
@RunWith(RobolectricTestRunner::class)
class BloodGlucoseHistoryActivityTest {

    // As the app's merged manifest does through utilcode's provider: the database is reached from worker threads
    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    @Test
    fun statusFilterPicksAnOccasionOrAll() {
        // The list itself is read from the database: that stops at its hidden name
        val history = Robolectric.buildActivity(BloodGlucoseHistoryActivity::class.java).setup().get()
        val filter = history.findViewById<TextView>(R.id.filter_text)!!
        assertEquals("blood_glucose_All", filter.text.toString())

        // With several occasions, index 0 is "all"
        val options = listOf(StatusOption(0), StatusOption(3))
        SelectStatusListener(history, options).invoke(2)
        assertEquals(3, history.selectedStatus!!.status)
        assertEquals("3", filter.text.toString())
        SelectStatusListener(history, options).invoke(0)
        assertNull(history.selectedStatus)
        assertEquals("blood_glucose_All", filter.text.toString())

        // A single occasion is offered alone
        SelectStatusListener(history, listOf(StatusOption(0))).invoke(0)
        assertEquals("DEFAULT", filter.text.toString())

        // A changed record is looked up to check the filter: that stops at the database's hidden name
        (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore)
            .postEvent(RecordChangedEvent::class.java.name, RecordChangedEvent(7L))
        assertEquals(0, history.selectedStatus!!.status)
    }
}
