package com.bp.tracker.ui.activity.medication

import android.widget.TextView
import com.bp.tracker.db.entity.Frequency
import com.bp.tracker.ui.dialog.MedicineFrequencyBottomDialog
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

// Job: save a medication plan. With an empty name (or empty lists) it stays unsaved and says so in a toast.
// A complete plan goes on to the database, whose name is hidden: the job stops there, so it is not tested.
@RunWith(RobolectricTestRunner::class)
class CreateTreatmentActivityTest {

    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    @Test
    fun saveWithAnEmptyNameShowsAToast() {
        val screen = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup().get()
        screen.binding.nameInput.setText("")
        screen.binding.saveButton.performClick()
        ShadowLooper.idleMainLooper()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals("blood_pressure_Toast1", toast.text.toString())
        assertTrue(screen.binding.saveButton.isEnabled)
    }

    // Job: the frequency dialog (every day, interval, workday, weekend); the one picked becomes the plan's
    @Test
    fun frequencyPickedInItsDialog() {
        val screen = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup().get()
        screen.binding.tvFrequency.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<MedicineFrequencyBottomDialog>().single()
        dialog.selectFrequency(Frequency.WEEKEND)
        ShadowLooper.idleMainLooper()
        assertEquals(Frequency.WEEKEND, screen.frequency)
        assertEquals("WEEKEND", screen.binding.tvFrequency.text.toString())
        assertTrue(screen.supportFragmentManager.fragments.none { it is MedicineFrequencyBottomDialog })
    }
}
