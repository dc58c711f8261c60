package com.bp.tracker.ui.activity.sleep

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R

// The sleep FAQ screen: the frame its article list is shown in
class SleepFaqActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        supportFragmentManager.beginTransaction().replace(R.id.container, SleepFaqFragment()).commitNow()
    }
}
