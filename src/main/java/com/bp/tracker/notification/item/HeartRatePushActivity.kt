package com.bp.tracker.notification.item

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.ui.activity.heartrate.HeartRateActivity

// Opened from a push notification: opens the heart-rate measure.
class HeartRatePushActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HeartRateActivity.start(this, HeartRateActivity.Source.PUSH)
        finish()
    }
}
