package com.bp.tracker.ui.activity.water

import androidx.appcompat.app.AppCompatActivity

// The water settings page: its cup dialog edits the cup given at the position, or adds one (the water step
// completes it)
class WaterSetActivity : AppCompatActivity() {
    fun showCupDialog(cup: Any?, position: Int) {}
}
