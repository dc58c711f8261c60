/*
 * Opens the add-pressure screen and works its attribute row through three pickers. Each tap shows
 * an AlertDialog; the helpers find that dialog, collect its NumberPickers and press its positive
 * button. They idle the main looper so the row and stored values update before the checks. Age and
 * gender land in AdFlags and the row's labels, and the time lands in the screen's pressure record.
 */
package com.bp.tracker.ui.view

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.activity.pressure.AddPressureActivity
import config.AdFlags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

// Job: the attribute row of an add screen: age, gender and the record's time, each through its picker.
@RunWith(RobolectricTestRunner::class)
class MeasureAttrViewTest {

    /**
     * Walks the views depth-first, children in index order, so pickers come back in layout order.
     * The time dialog relies on that order for its five values.
     */
    private fun pickers(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { pickers(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun latest() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun confirm() {
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun ageGenderAndTimeArePicked() {
        val activity = Robolectric.buildActivity(AddPressureActivity::class.java).setup().get()
        val row = activity.binding.measureAttrView

        row.findViewById<TextView>(R.id.tv_age)!!.performClick()
        pickers(latest().window!!.decorView).single().value = 45
        confirm()
        assertEquals(45L, AdFlags.age)
        assertEquals("blood_pressure_Age145", row.findViewById<TextView>(R.id.tv_age)!!.text.toString())

        row.findViewById<TextView>(R.id.tv_gender)!!.performClick()
        latest().listView.performItemClick(null, 1, 1L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, AdFlags.gender)
        assertEquals("blood_pressure_Gender blood_pressure_Female", row.findViewById<TextView>(R.id.tv_gender)!!.text.toString())

        row.findViewById<TextView>(R.id.tv_date)!!.performClick()
        // Destructuring takes the first five pickers as year, month, day, hour and minute.
        val (year, month, day, hour, minute) = pickers(latest().window!!.decorView)
        year.value = year.maxValue - 1
        month.value = 1
        day.value = 31
        hour.value = 8
        minute.value = 30
        confirm()
        val picked = Calendar.getInstance().apply { timeInMillis = activity.pressureEntity!!.addTimeStamp }
        // Month 1 is February in Calendar's zero-based count, so day 31 cannot stand. The stored
        // day is that month's last, 28 or 29, read back with getActualMaximum.
        assertEquals(listOf(year.maxValue - 1, 1, picked.getActualMaximum(Calendar.DAY_OF_MONTH), 8, 30),
            listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE).map { picked.get(it) })
    }
}
