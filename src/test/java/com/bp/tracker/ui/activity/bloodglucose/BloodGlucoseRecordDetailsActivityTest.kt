package com.bp.tracker.ui.activity.bloodglucose

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.repository.BloodSugarFunTypeSource.GlucoseUnit
import com.blankj.utilcode.util.Utils
import com.bp.tracker.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Jobs: the blood-glucose record editor (set-up, value rules, unit switch, time), save, delete with confirm.
// The screen is only created: once shown, its keyboard step asks for a system service by a hidden name and stops.
@RunWith(RobolectricTestRunner::class)
class BloodGlucoseRecordDetailsActivityTest {

    // As the app's merged manifest does through utilcode's provider: the database is reached from worker threads
    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    private fun intent(open: (MainActivity) -> Unit): Intent {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        open(host)
        return shadowOf(host).nextStartedActivity
    }

    private fun create(intent: Intent): ActivityController<BloodGlucoseRecordDetailsActivity> =
        Robolectric.buildActivity(BloodGlucoseRecordDetailsActivity::class.java, intent).create()

    private fun newRecord() = create(intent {
        BloodGlucoseRecordDetailsActivity.startAdd(it, BloodGlucoseRecordDetailsActivity.Source.HISTORY)
    })

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun newRecordTakesTheValueInTheChosenUnit() {
        val screen = newRecord().get()
        val binding = screen.getBinding()
        assertTrue(screen.isNewRecord)
        assertEquals("blood_pressure_newrecord", binding.toolbar.title)
        assertTrue(binding.firstUnitText.isSelected)

        // At most 999: the character that goes past it is dropped
        binding.valueInput.setText("1000")
        assertEquals("100", binding.valueInput.text.toString())

        binding.valueInput.setText("90")
        binding.secondUnitText.performClick()
        idle(10)
        assertEquals(GlucoseUnit.MG_DL, screen.selectedUnit)
        assertTrue(binding.secondUnitText.isSelected && !binding.firstUnitText.isSelected)
        assertEquals(5f, screen.currentEntity.bloodGlucoseValue, 0.001f)

        binding.firstUnitText.performClick()
        idle(10)
        assertEquals(90f, screen.currentEntity.bloodGlucoseValue, 0.001f)
        assertTrue(binding.saveText.isEnabled)

        TimestampChangeListener(screen).invoke(1_700_000_000_000L)
        assertEquals(1_700_000_000_000L, screen.currentEntity.addTimeStamp)
    }

    @Test
    fun showingTheScreenStopsAtTheKeyboardService() {
        val controller = newRecord()
        assertThrows(NullPointerException::class.java) { controller.start().resume().visible() }
    }

    @Test
    fun saveTakesTheTypedValueThenStopsAtTheDatabase() {
        val screen = newRecord().get()
        screen.getBinding().valueInput.setText("5,5")
        idle(500)
        assertEquals(5.5f, screen.currentEntity.bloodGlucoseValue, 0.001f)
        screen.getBinding().valueInput.setText("6.5")
        screen.getBinding().saveText.performClick()
        // The record is written from here on: that stops at the database's hidden name
        assertEquals(6.5f, screen.currentEntity.bloodGlucoseValue, 0.001f)
    }

    @Test
    fun editedRecordOffersDeleteBehindAConfirmDialog() {
        val screen = create(intent {
            BloodGlucoseRecordDetailsActivity.startDetail(it, 42L, BloodGlucoseRecordDetailsActivity.Source.HISTORY)
        }).get()
        val toolbar = screen.getBinding().toolbar
        assertFalse(screen.isNewRecord)
        assertEquals("blood_pressure_Edite", toolbar.title)
        val delete = toolbar.menu.getItem(0)
        assertEquals("blood_pressure_Delete", delete.title)

        toolbar.menu.performIdentifierAction(delete.itemId, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Confirmed, the delete task runs: it stops at the database's hidden name
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(0)
        assertFalse(dialog.isShowing)
    }
}
