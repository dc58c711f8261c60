package com.bp.tracker.notification.item

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.ui.activity.main.MainActivity

// Opened from a push notification: opens the main screen (the article the notification hands on is under a hidden key).
class NewsHotPushActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainActivity.start(this)
        finish()
    }
}
