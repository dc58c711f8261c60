/*
 * Hosts HeartRateRecordFragment in a bare FragmentActivity and fills its adapter with one data row
 * and one "more" row. It lays the list out and clicks a view inside each bound row. The data row's
 * cl_item must start HeartRateRecordDetailsActivity with the record's cid as the "id" extra. The
 * more row's tv_more must start HeartRateHistoryActivity.
 */
package com.bp.tracker.ui.fragment.heartrate

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.HeartRateEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.ui.activity.heartrate.HeartRateHistoryActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.tracker.ui.adapter.HeartRateRecordAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: the heart-rate record list: a record opens its details, "more" opens the history.
@RunWith(RobolectricTestRunner::class)
class HeartRateRecordListTest {

    @Test
    fun recordOpensItsDetailsAndMoreTheHistory() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HeartRateRecordFragment()
        // commitNow attaches the fragment synchronously, so requireView is valid right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The records are read from the database, which stops at its hidden name: the rows are given here
        (list.adapter as HeartRateRecordAdapter).setList(listOf(
            HeartRateRecordAdapter.RecordItem(DataType.Data, HeartRateEntity(cid = 5, bmpValue = 72, bmpStatus = 0, addTimeStamp = 0)),
            HeartRateRecordAdapter.RecordItem(DataType.More, null)))
        // A RecyclerView binds no view holders until it is measured and laid out; 1080 by 1920
        // exactly leaves room for both rows, so positions 0 and 1 give non-null holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_item)!!.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(HeartRateRecordDetailsActivity::class.java.name, details.component!!.className)
        // cid = 5 has to arrive as the Long extra 5L; the -1 default would show a missing or
        // differently typed extra.
        assertEquals(5L, details.getLongExtra("id", -1L))

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_more)!!.performClick()
        assertEquals(HeartRateHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
