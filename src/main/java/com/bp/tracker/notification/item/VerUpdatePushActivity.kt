package com.bp.tracker.notification.item

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import com.bp.tracker.ui.activity.VersionUpdateActivity

// Opened from a push notification: opens the version update.
class VerUpdatePushActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, VersionUpdateActivity::class.java))
        finish()
    }
}
