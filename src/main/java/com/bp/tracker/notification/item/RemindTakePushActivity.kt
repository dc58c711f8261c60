package com.bp.tracker.notification.item

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.ui.activity.medication.TreatmentListActivity

// Opened from a push notification: opens the medication plans.
class RemindTakePushActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TreatmentListActivity.start(this, TreatmentListActivity.Companion.TreatmentSource.PUSH)
        finish()
    }
}
