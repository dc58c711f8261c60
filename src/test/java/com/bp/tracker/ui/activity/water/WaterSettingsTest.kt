/*
 * Turns on the reminder switch of WaterSetActivity and expects REMINDER_KEY to be stored as true.
 * It then adds a cup through the add-cup AlertDialog by typing 450 and pressing the positive
 * button. After the looper is idled, cups must be 200, 300 and 450 in that order.
 */
package com.bp.tracker.ui.activity.water

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHelper

// Job: the water reminder toggles are kept; a cup is added through the cup dialog.
@RunWith(RobolectricTestRunner::class)
class WaterSettingsTest {

    @Test
    fun reminderToggleKeptAndCupAdded() {
        val activity = Robolectric.buildActivity(WaterSetActivity::class.java).setup().get()
        activity.requireViewById<SwitchCompat>(R.id.sw_reminder).performClick()
        assertTrue(PrefsHelper.getBoolean(WaterSetActivity.REMINDER_KEY, false, false))

        activity.requireViewById<View>(R.id.tv_add_cup).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's input is taken first as the first child of its custom panel; if that does
        // not give an EditText, findEdit searches the whole decor view.
        val input = (dialog.findViewById<View>(android.R.id.custom) as? android.view.ViewGroup)?.getChildAt(0) as? EditText
            ?: findEdit(dialog.window!!.decorView)!!
        input.setText("450")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(200, 300, 450), activity.cups)
    }

    /**
     * Searches depth first in child-index order and returns the first EditText it meets, or null
     * when the tree holds none.
     */
    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
