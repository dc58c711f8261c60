/*
 * Checks that each row of BloodGlucoseHistoryActivity's list starts the right page. The adapter is
 * filled with one data row and one add row, and the list is forced through a 1080x1920 measure and
 * layout so holders get bound. Each row is then clicked and the started intent is read. The data
 * row passes its cid as record_id, and the add row passes -1.
 */
package com.bp.tracker.ui.activity.bloodglucose

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.BloodGlucoseEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.adapter.BloodGlucoseRecordAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Job: the blood-glucose history opens a record's details, and its add row the add page.
@RunWith(RobolectricTestRunner::class)
class BloodGlucoseHistoryOpenRecordTest {

    /**
     * utilcode needs the application before the screen's worker threads start.
     */
    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    @Test
    fun recordOpensItsDetailsAndAddTheAddPage() {
        val history = Robolectric.buildActivity(BloodGlucoseHistoryActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The records are read from the database, which stops at its hidden name: the rows are given here
        (list.adapter as BloodGlucoseRecordAdapter).setList(listOf(
            BloodGlucoseRecordAdapter.RecordItem(DataType.Data, BloodGlucoseEntity(cid = 9, bloodGlucoseValue = 5.4f, bloodGlucoseStatus = 0, addTimeStamp = 0)),
            BloodGlucoseRecordAdapter.RecordItem(DataType.ADD, null)))
        // Without an explicit measure and layout no holders are bound, and
        // findViewHolderForAdapterPosition would return null; the idle then runs any posted layout
        // work.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = shadowOf(history).nextStartedActivity
        assertEquals(BloodGlucoseRecordDetailsActivity::class.java.name, details.component!!.className)
        // cid 9 arrives as a Long extra; the default of 0 would show the extra is missing.
        assertEquals(9L, details.getLongExtra("record_id", 0L))

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The add row sends -1 rather than the default 0; only the extra is checked here, not the
        // target page.
        assertEquals(-1L, shadowOf(history).nextStartedActivity.getLongExtra("record_id", 0L))
    }
}
