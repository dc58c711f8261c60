package com.bp.tracker.ui.activity.water

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

// The water page (the water step completes it)
class WaterActivity : AppCompatActivity() {
    companion object {
        enum class EntrySource { HOME }

        fun start(activity: AppCompatActivity, source: EntrySource) =
            activity.startActivity(Intent(activity, WaterActivity::class.java).putExtra("source", source.name))
    }
}
