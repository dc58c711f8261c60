package com.bp.tracker.ui.activity.water

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import i4.ActionClickListener

// Shown when the day's water goal is reached; its button closes it
class WaterFinishActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_water_finish)
        requireViewById<View>(R.id.tv_close).setOnClickListener(ActionClickListener(this, 3))
    }
}
