/*
 * Robolectric tests that drive the heart-rate guide, measure and history screens. Each test sets
 * the camera permission state first, by granting it or by marking it as turned down for good,
 * because the guide and measure screens act on it as soon as they are set up. The helpers then
 * idle the main looper so that posted work and the permission dialog fragment are in place before
 * anything is asserted. The measure test feeds synthetic frames to FingerCamera and reads the rate
 * from the intent that opens the record details.
 */
package com.bp.tracker.ui.activity.heartrate

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.repository.HeartRateFunTypeSource
import camera.FingerCamera
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.dialog.CameraPermissionsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PrefsHelper
import kotlin.math.PI
import kotlin.math.sin

// Jobs: the heart-rate guide and measure screens with the camera permission, the measure itself, the history filter.
@RunWith(RobolectricTestRunner::class)
class HeartRateScreensTest {

    /**
     * This must run before buildActivity(...).setup(). With it, the guide forwards at once and no
     * permission dialog is shown.
     */
    private fun grantCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    // Asked before and no rationale to show: the camera was turned down for good
    private fun cameraTurnedDownForGood() = PrefsHelper.putBoolean("permission_asked_" + Manifest.permission.CAMERA, true, true)

    /**
     * The click is followed by idling the main looper. Otherwise the listener's posted work, such
     * as starting an activity or finishing, would not have run when the assertions read the
     * shadow.
     */
    private fun click(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun cameraDialog(activity: FragmentActivity): AlertDialog {
        // The looper is idled first so that the dialog fragment's pending transaction is
        // committed; before that, findFragmentByTag returns null.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CameraPermissionsDialog::class.java.name)
        // Both casts throw if no dialog is showing, so a screen that did not show the permission
        // dialog fails here rather than at an assertion.
        return (fragment as DialogFragment).dialog as AlertDialog
    }

    @Test
    fun guideWithTheCameraHeldOpensTheMeasure() {
        grantCamera()
        val guide = Robolectric.buildActivity(HeartRateGuidActivity::class.java).setup().get()
        // With the camera granted, the guide starts the measure screen and closes itself during
        // setup, with no dialog and no click.
        assertEquals(HeartRateActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun cameraTurnedDownForGoodGoesOnFromTheDialog() {
        cameraTurnedDownForGood()
        val guide = Robolectric.buildActivity(HeartRateGuidActivity::class.java).setup().get()
        // The same turned-down state leads to different outcomes. On the guide, the positive
        // button still goes on to the measure screen.
        click(cameraDialog(guide), DialogInterface.BUTTON_POSITIVE)
        assertEquals(HeartRateActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)

        val measure = Robolectric.buildActivity(HeartRateActivity::class.java).setup().get()
        click(cameraDialog(measure), DialogInterface.BUTTON_POSITIVE)
        // On the measure screen, the positive button sends the user to this app's system settings
        // page and closes the screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(measure).nextStartedActivity.action)
        assertTrue(measure.isFinishing)
    }

    @Test
    fun cameraDialogCancelledClosesTheScreen() {
        // With neither a grant nor the turned-down flag, the dialog is shown and its negative
        // button closes the guide.
        val guide = Robolectric.buildActivity(HeartRateGuidActivity::class.java).setup().get()
        click(cameraDialog(guide), DialogInterface.BUTTON_NEGATIVE)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun cameraFramesGiveTheRateOfTheRecordOpened() {
        grantCamera()
        val measure = Robolectric.buildActivity(HeartRateActivity::class.java).setup().get()
        // A fingertip at 72 beats a minute, 30 frames a second
        for (frame in 0..(HeartRateActivity.MEASURE_MILLIS / 33 + 1)) {
            val time = frame * 33L
            // A 1.2 Hz sine is 1.2 × 60 = 72 cycles a minute. The red channel swings between 68
            // and 188, inside the 0..255 colour range.
            val red = (128 + 60 * sin(2 * PI * 1.2 * time / 1000.0)).toInt()
            FingerCamera.frame(IntArray(16) { Color.rgb(red, 0, 0) }, time)
        }
        val next = shadowOf(measure).nextStartedActivity
        assertEquals(HeartRateRecordDetailsActivity::class.java.name, next.component!!.className)
        // The delta of 2.0 accepts any reported rate from 70 to 74.
        assertEquals(72.0, next.getIntExtra("bpm", 0).toDouble(), 2.0)
    }

    @Test
    fun historyFilterShowsTheChosenStatus() {
        val history = Robolectric.buildActivity(HeartRateHistoryActivity::class.java).setup().get()
        val states = HeartRateFunTypeSource.HeartRateSource.values().toList()
        // The selector's positions are offset by one from the source values: position 2 selects
        // states[1].
        HeartRateHistoryItemSelector(history, states)(2)
        assertEquals(states[1], history.selected)
        assertEquals(states[1].name, history.findViewById<TextView>(R.id.tv_filter)!!.text.toString())
        // Position 0 clears the filter, leaving selected null.
        HeartRateHistoryItemSelector(history, states)(0)
        assertEquals(null, history.selected)
    }
}
