package com.bp.tracker.notification.item

import androidx.appcompat.app.AppCompatActivity

// Opened from a push notification.
class NewsPushActivity : AppCompatActivity()
