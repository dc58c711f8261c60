package com.bp.tracker.ui.activity.sleep

import androidx.appcompat.app.AppCompatActivity

// The sleep tip page (its content comes with the sleep step); it answers OK or cancelled
class SleepTipActivity : AppCompatActivity()
