package com.bp.tracker.ui.activity.sleep

import androidx.appcompat.app.AppCompatActivity

// The sleep report page (the sleep step completes it)
class SleepReportActivity : AppCompatActivity()
