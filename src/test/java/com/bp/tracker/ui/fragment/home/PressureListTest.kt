/*
 * Checks that tapping a blood-pressure row in the home list starts the add screen in edit mode
 * with that record. A PressureFragment is attached to a bare activity and given one record
 * directly through its adapter. The list is then laid out by hand so the row's view holder exists,
 * and the row is clicked.
 */
package com.bp.tracker.ui.fragment.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.model.PressureBean
import com.bp.tracker.ui.activity.pressure.AddPressureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job: open a blood-pressure record of the home list for editing.
@RunWith(RobolectricTestRunner::class)
class PressureListTest {

    @Test
    fun recordOpensForEditing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PressureFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Feeding the adapter directly skips any loading. The contract value 128 is what the
        // started intent's record text is searched for.
        fragment.adapter.setList(listOf(PressureBean(BloodPressureEntity(cid = 4, contract = 128, diastole = 84, pulse = 70, addTimeStamp = 0))))
        val list = fragment.requireView() as RecyclerView
        // Robolectric runs no real layout pass, so the list is measured and laid out at a fixed
        // 1080×1920 to bind position 0 before it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_item)!!.performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(AddPressureActivity::class.java.name, edit.component!!.className)
        assertEquals("EDIT", edit.getStringExtra("from"))
        assertTrue(edit.getStringExtra("record")!!.contains("128"))
    }
}
