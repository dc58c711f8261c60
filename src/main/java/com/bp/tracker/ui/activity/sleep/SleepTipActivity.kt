/*
 * Offers three buttons, OK, never again and cancel, each handled by a listener class given this
 * activity and a case number. The opener, SleepHomeActivity, starts sleep only when RESULT_OK
 * comes back.
 */
package com.bp.tracker.ui.activity.sleep

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.ActionClickListener
import app.ui.listeners.DialogClickListener
import app.ui.listeners.ResultClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R

// The sleep tip page: it answers OK (also with "don't show again") or cancelled
class SleepTipActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_tip)
        requireViewById<View>(R.id.tv_ok).setOnClickListener(ResultClickListener(this, 3))
        requireViewById<View>(R.id.tv_never).setOnClickListener(ActionClickListener(this, 2))
        requireViewById<View>(R.id.tv_cancel).setOnClickListener(DialogClickListener(this, 1))
    }
}
