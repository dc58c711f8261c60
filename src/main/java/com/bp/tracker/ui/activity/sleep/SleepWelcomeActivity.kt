package com.bp.tracker.ui.activity.sleep

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import permission.PermissionHelper
import permission.PermissionListener
import prefs.PrefsHelper
import strings.StringDecoder

// The sleep welcome page, shown before the sleep home page is first used: sleep tracking needs the activity
// recognition permission; without it the page closes
class SleepWelcomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_welcome)
        requireViewById<View>(R.id.tv_start).setOnClickListener {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                finish()
            } else if (PermissionHelper.isGranted(this, Manifest.permission.ACTIVITY_RECOGNITION)) {
                startSleepTracking()
            } else {
                PermissionHelper.request(this, Manifest.permission.ACTIVITY_RECOGNITION, object : PermissionListener {
                    override fun onGranted() = startSleepTracking()

                    override fun onDenied() = finish()
                })
            }
        }
    }

    // The welcome is done: the sleep home page from now on
    fun startSleepTracking() {
        PrefsHelper.putBoolean(StringDecoder.decode("", ""), true, false)
        startActivity(Intent(this, SleepHomeActivity::class.java))
        finish()
    }

    companion object {
        fun start(activity: AppCompatActivity) = activity.startActivity(Intent(activity, SleepWelcomeActivity::class.java))
    }
}
