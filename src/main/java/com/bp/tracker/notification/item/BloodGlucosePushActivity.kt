package com.bp.tracker.notification.item

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity

// Opened from a push notification: opens a new blood-glucose record.
class BloodGlucosePushActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BloodGlucoseRecordDetailsActivity.startAdd(this, BloodGlucoseRecordDetailsActivity.Source.PUSH)
        finish()
    }
}
