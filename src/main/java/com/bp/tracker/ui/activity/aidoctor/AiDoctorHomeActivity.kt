package com.bp.tracker.ui.activity.aidoctor

import androidx.appcompat.app.AppCompatActivity

// The AI doctor home page (the AI doctor step completes it)
class AiDoctorHomeActivity : AppCompatActivity()
