package com.bp.tracker.ui.activity.heartrate

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import camera.FingerCamera
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.dialog.CameraPermissionsDialog
import kotlin.math.roundToInt
import kotlin.math.sqrt
import permission.PermissionHelper

// The heart-rate measure: a fingertip on the lit camera; each beat brightens its red. After MEASURE_MILLIS of frames
// the beats found give the rate and its variability (HRV, RMSSD), and the result opens as a new record.
class HeartRateActivity : AppCompatActivity() {

    // Frame times and their mean red brightness
    private val times = ArrayList<Long>()
    private val reds = ArrayList<Double>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heart_rate)
        if (PermissionHelper.isGranted(this, Manifest.permission.CAMERA)) {
            startMeasure()
        } else {
            CameraPermissionsDialog(
                HeartRatePermissionAction(PermissionHelper.canAsk(this, Manifest.permission.CAMERA), this),
                HeartRateDialogDismissAction(this)
            ).show(supportFragmentManager)
        }
    }

    fun startMeasure() = FingerCamera.open(::onFrame)

    // The camera was turned down for good: the app's settings page, where it can still be allowed
    fun handlePermissionDenied() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        finish()
    }

    private fun onFrame(pixels: IntArray, timeMillis: Long) {
        times.add(timeMillis)
        reds.add(pixels.map { Color.red(it) }.average())
        if (timeMillis - times.first() < MEASURE_MILLIS) return
        val mean = reds.average()
        // A beat: a peak above the mean, at least 300 ms (200 bpm) after the one before
        val beats = ArrayList<Long>()
        for (i in 1 until reds.size - 1) {
            if (reds[i] > mean && reds[i] >= reds[i - 1] && reds[i] > reds[i + 1] &&
                (beats.isEmpty() || times[i] - beats.last() >= 300)
            ) beats.add(times[i])
        }
        times.clear()
        reds.clear()
        if (beats.size < 3) return // no pulse found: measure again
        val intervals = beats.zipWithNext { a, b -> (b - a).toDouble() }
        val rmssd = sqrt(intervals.zipWithNext { a, b -> (b - a) * (b - a) }.average())
        FingerCamera.close()
        HeartRateRecordDetailsActivity.start(
            this, -1L, HeartRateRecordDetailsActivity.Source.MEASURE, (60000 / intervals.average()).roundToInt(), rmssd
        )
        finish()
    }

    override fun onDestroy() {
        FingerCamera.close()
        super.onDestroy()
    }

    // Where the measure was opened from
    enum class Source { GUIDE, HISTORY, PUSH }

    companion object {
        const val MEASURE_MILLIS = 15_000L

        fun start(context: Context, source: Source) =
            context.startActivity(Intent(context, HeartRateActivity::class.java).putExtra("source", source))

        fun startMeasure(activity: HeartRateActivity) = activity.startMeasure()
    }
}
