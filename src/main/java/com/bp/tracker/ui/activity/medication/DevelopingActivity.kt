package com.bp.tracker.ui.activity.medication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.base.ToolbarActivity

// The page of a feature this device can't run yet, under the feature's title
class DevelopingActivity : ToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developing)
        findViewById<TextView>(R.id.tv_title)!!.text = intent.getStringExtra("title")
    }

    companion object {
        fun start(context: Context, title: String) =
            context.startActivity(Intent(context, DevelopingActivity::class.java).putExtra("title", title))
    }
}
