package com.bp.tracker.ui.activity.step

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

// The steps page (its content comes with the steps step); opened from the health card
class StepActivity : AppCompatActivity() {
    companion object {
        enum class EntrySource { HEALTH_CARD }

        fun start(activity: AppCompatActivity, source: EntrySource) =
            activity.startActivity(Intent(activity, StepActivity::class.java).putExtra("source", source.name))
    }
}
