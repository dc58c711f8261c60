/*
 * Robolectric tests of the dialogs that CreateTreatmentActivity opens for a dose, a time and an
 * end date. Each test clicks an editor field, idles the main looper so the dialog fragment is
 * committed, fills the dialog's views directly and confirms. It then checks the editor's adapters
 * or fields. The time test also forces a layout pass so that a saved time's row can be tapped.
 */
package com.bp.tracker.ui.activity.medication

import android.view.View
import android.widget.NumberPicker
import com.blankj.utilcode.util.Utils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.dialog.DateSelectDialog
import com.bp.tracker.ui.dialog.MedicineInfoBottomDialog
import com.bp.tracker.ui.dialog.PickTimeBottomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import time.TimeFormatter

// Jobs: the dose, time and date dialogs of the plan editor; what they save becomes the plan's
@RunWith(RobolectricTestRunner::class)
class TreatmentEditorDialogsTest {

    /**
     * Utils needs the application before the activity is built.
     */
    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    private fun open() = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup().get()

    private inline fun <reified T> CreateTreatmentActivity.dialog(): T {
        ShadowLooper.idleMainLooper()
        // single() throws if no dialog, or more than one, of that type is showing.
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun CreateTreatmentActivity.confirmTime(hour: Int, minute: Int) {
        val picker = dialog<PickTimeBottomDialog>().binding
        // The pickers are set directly, without scrolling, and the confirm button reads their
        // values.
        picker.timePicker.findViewById<NumberPicker>(R.id.np_datetime_hour)!!.value = hour
        picker.timePicker.findViewById<NumberPicker>(R.id.np_datetime_minute)!!.value = minute
        picker.tvConfirm.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun doseDialogSaveAddsTheMedicine() {
        val screen = open()
        screen.binding.tvAddMedicine.performClick()
        val form = screen.dialog<MedicineInfoBottomDialog>().binding
        form.nameInput.setText("aspirin")
        form.totalInput.setText("30")
        form.onceInput.setText("1.5")
        form.unitInput.setText("mg")
        form.tvSave.performClick()
        ShadowLooper.idleMainLooper()
        val dose = screen.medicationInfoAdapter.data.single()
        // The once field takes "1.5" as the float 1.5, and the dialog closes after saving.
        assertEquals("aspirin" to 1.5f, dose.name to dose.once)
        assertTrue(screen.supportFragmentManager.fragments.none { it is MedicineInfoBottomDialog })
    }

    @Test
    fun timeDialogConfirmAddsAndEditsTheTime() {
        val screen = open()
        screen.binding.tvAddTime.performClick()
        screen.confirmTime(8, 30)
        assertEquals("08:30", TimeFormatter.format(screen.medicationTimeAdapter.data.single().time, "HH:mm"))

        // A tapped time opens the dialog on it; what is confirmed replaces it
        screen.binding.rvTime.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.binding.rvTime.layout(0, 0, 1080, 1920)
        screen.binding.rvTime.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.confirmTime(9, 15)
        assertEquals("09:15", TimeFormatter.format(screen.medicationTimeAdapter.data.single().time, "HH:mm"))
    }

    @Test
    fun endDateIsNotBeforeTheStart() {
        val screen = open()
        screen.binding.tvEndTime.performClick()
        val dialog = screen.dialog<DateSelectDialog>()
        // Day 1, the lowest day, can fall before the start date; the check below accepts any end
        // date not before the start.
        dialog.requireView().findViewById<NumberPicker>(R.id.np_datetime_day)!!.value = 1
        dialog.binding.tvConfirm.performClick()
        assertTrue(screen.endTime >= screen.startTime)
        // The label is formatted as yyyy-MM-dd from the kept end time.
        assertEquals(TimeFormatter.format(screen.endTime, "yyyy-MM-dd"), screen.binding.tvEndTime.text.toString())
    }
}
