/*
 * Shows one text view with the back label, built in code without a layout file. A tap goes to
 * ActionClickListener, which is given this activity and the number 1.
 */
package com.bp.tracker.ui.activity.medication

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.splash.ActionClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R

// The medication mark page, with its back button
class MarkTreatmentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setText(R.string.mark_treatment_back)
            setOnClickListener(ActionClickListener(this@MarkTreatmentActivity, 1))
        })
    }
}
