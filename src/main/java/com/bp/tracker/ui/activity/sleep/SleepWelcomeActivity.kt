package com.bp.tracker.ui.activity.sleep

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

// The sleep welcome page, shown before the sleep home page is first used (the sleep step completes it)
class SleepWelcomeActivity : AppCompatActivity() {
    companion object {
        fun start(activity: AppCompatActivity) = activity.startActivity(Intent(activity, SleepWelcomeActivity::class.java))
    }
}
