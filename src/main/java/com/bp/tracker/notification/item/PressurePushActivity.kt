package com.bp.tracker.notification.item

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bp.tracker.ui.activity.NoticeSetEditActivity
import com.bp.tracker.ui.activity.pressure.AddPressureActivity

// Opened from a push notification: opens a new blood-pressure record.
class PressurePushActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AddPressureActivity.start(this, NoticeSetEditActivity.Setting.PRESSURE, null)
        finish()
    }
}
