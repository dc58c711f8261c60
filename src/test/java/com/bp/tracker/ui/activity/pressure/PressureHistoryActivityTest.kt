package com.bp.tracker.ui.activity.pressure

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.model.DataType
import com.bp.tracker.model.PressureBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: the blood-pressure history opens a record for editing and adds one from its add row. Its records load from
// the database, which stops at its hidden name; a row is given to the list here.
@RunWith(RobolectricTestRunner::class)
class PressureHistoryActivityTest {

    private fun clickRow(activity: PressureHistoryActivity, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun addRowAndRecordRowOpenTheAddScreen() {
        val intent = Intent().putExtra("showAdd", true)
        val activity = Robolectric.buildActivity(PressureHistoryActivity::class.java, intent).setup().get()
        assertEquals(listOf(DataType.ADD), activity.adapter.data.map { it.type })

        clickRow(activity, 0)
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(AddPressureActivity::class.java.name, add.component!!.className)
        assertFalse(add.hasExtra("record"))

        activity.adapter.addData(PressureBean(BloodPressureEntity(5L, 0L, 132, 84, 66, 1_700_000_000_000L)))
        clickRow(activity, 1)
        val edit = shadowOf(activity).nextStartedActivity
        assertTrue(edit.getStringExtra("record")!!.contains("\"contract\":132"))
    }
}
