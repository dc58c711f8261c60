/*
 * Shows one night from two epoch-millisecond extras: the clock times of its start and end, and its
 * length in hours and minutes.
 */
package com.bp.tracker.ui.activity.sleep

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import time.TimeFormatter

// The sleep report page: when the night began and ended, and how long it lasted
class SleepReportActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_report)
        // A missing extra reads as 0.
        val start = intent.getLongExtra(EXTRA_START, 0L)
        val end = intent.getLongExtra(EXTRA_END, 0L)
        // Whole minutes, rounded down; e.g. 27,900,000 ms gives 465 minutes, shown as 7 h 45 min.
        val minutes = (end - start) / 60000
        // Both ends use HH:mm, so a night that crosses midnight reads e.g. 23:10 - 06:55.
        requireViewById<TextView>(R.id.tv_period).text =
            TimeFormatter.format(start, "HH:mm") + " - " + TimeFormatter.format(end, "HH:mm")
        // The string takes the hour count and then the leftover minutes as its two arguments.
        requireViewById<TextView>(R.id.tv_duration).text = getString(R.string.sleep_duration, minutes / 60, minutes % 60)
    }

    companion object {
        private const val EXTRA_START = "start"
        private const val EXTRA_END = "end"

        fun start(context: Context, start: Long, end: Long) = context.startActivity(
            Intent(context, SleepReportActivity::class.java).putExtra(EXTRA_START, start).putExtra(EXTRA_END, end)
        )
    }
}
