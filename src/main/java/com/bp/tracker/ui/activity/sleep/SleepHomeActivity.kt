package com.bp.tracker.ui.activity.sleep

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

// The sleep home page (the sleep step completes it): start sleeping, analyze a night
class SleepHomeActivity : AppCompatActivity() {
    fun startSleep() {}

    fun startAnalyzing(onDone: SleepAnalyzingClickListener) {}

    companion object {
        fun start(activity: AppCompatActivity) = activity.startActivity(Intent(activity, SleepHomeActivity::class.java))
    }
}
