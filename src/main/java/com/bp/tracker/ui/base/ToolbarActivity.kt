package com.bp.tracker.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.ResultClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R

// An activity whose layout has a toolbar back button (iv_back): it goes back
open class ToolbarActivity : AppCompatActivity() {
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        findViewById<View>(R.id.iv_back)?.setOnClickListener(ResultClickListener(this, 4))
    }
}
