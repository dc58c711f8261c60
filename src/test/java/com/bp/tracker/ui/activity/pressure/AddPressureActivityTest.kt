/*
 * Drives the add screen two ways. For a new record it calls the wheels' listeners directly and
 * reads the guide, mask and preview text and colour. For an edit it starts the screen from the
 * history screen with a record and goes through delete and its confirm dialog. Each test ends by
 * making the save or delete call itself and expecting an IllegalArgumentException, where the
 * database access stops here.
 */
package com.bp.tracker.ui.activity.pressure

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.BloodPressureEntity
import com.bp.tracker.ui.dialog.CommonTipDialog
import config.AdFlags
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tasks.SavePressureTask

// Job: add or edit a blood-pressure record with the systolic and diastolic wheels, save it, delete it after a
// confirm. Saving and deleting stop at the database, whose name is a hidden string.
@RunWith(RobolectricTestRunner::class)
class AddPressureActivityTest {

    @Test
    fun newRecordFollowsTheWheelsAndSaveStopsAtTheDatabase() {
        val activity = Robolectric.buildActivity(AddPressureActivity::class.java).setup().get()
        val binding = activity.binding
        assertEquals(View.VISIBLE, binding.guideLayout.visibility)
        assertEquals(View.VISIBLE, binding.maskView.visibility)

        // The listener is called directly instead of scrolling the wheel; the first systolic pick
        // must hide the guide and set the shown flag.
        binding.npContract.valueSelectedListener!!.onContractSelected(150)
        assertEquals(View.GONE, binding.guideLayout.visibility)
        assertTrue(AdFlags.contractGuideShown)
        binding.npDiastole.valueChangeListener!!.onDiastoleChanged(95)
        assertEquals(View.GONE, binding.maskView.visibility)
        assertEquals("150/95", binding.tvPreview.text.toString())
        // The test expects 150/95 to be drawn with pressure_level_4, and reads the preview
        // background as a plain ColorDrawable.
        assertEquals(ContextCompat.getColor(activity, R.color.pressure_level_4), (binding.tvPreview.background as ColorDrawable).color)

        val entity = activity.pressureEntity!!
        assertThrows(IllegalArgumentException::class.java) {
            // runBlocking runs the task's invoke on this thread in its own scope, so the exception
            // reaches assertThrows.
            runBlocking { SavePressureTask(entity, activity.getViewModel(), null).invoke(this) }
        }
    }

    @Test
    fun editedRecordIsDeletedAfterConfirm() {
        val record = BloodPressureEntity(7L, 3L, 118, 76, 70, 1_700_000_000_000L, syncStatus = 0)
        val host = Robolectric.buildActivity(PressureHistoryActivity::class.java).setup().get()
        // Entry.HISTORY with a record opens the screen in edit mode; the record goes in the
        // started intent, which is captured and used to build the activity.
        AddPressureActivity.start(host, AddPressureActivity.Entry.HISTORY, record)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(AddPressureActivity::class.java, intent).setup().get()
        assertTrue(activity.isEditMode)
        assertEquals("118/76", activity.binding.tvPreview.text.toString())
        assertEquals(View.VISIBLE, activity.binding.tvDelete.visibility)

        activity.binding.tvDelete.performClick()
        // The dialog is added through the fragment manager, so the looper must idle before it can
        // be found, and again after confirm so that its dismissal finishes.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonTipDialog>().single()
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is CommonTipDialog })

        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { activity.getViewModel().deleteRecord(activity.pressureEntity!!) }
        }
    }
}
