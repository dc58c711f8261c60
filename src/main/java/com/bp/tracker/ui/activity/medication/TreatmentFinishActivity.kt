package com.bp.tracker.ui.activity.medication

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.MiscActionClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R

// The page that says a medication plan has come to its end; close leaves it
class TreatmentFinishActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_treatment_finish)
        findViewById<View>(R.id.iv_close)!!.setOnClickListener(MiscActionClickListener(this, 0))
    }
}
