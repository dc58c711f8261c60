package com.bp.tracker.ui.activity.aidoctor

import app.analytics.AnalyticsManager
import android.view.View
import strings.Obfuscator

class OpenHistoryFromHomeListener(private val activity: AiDoctorHomeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        AnalyticsManager.logEvent(Obfuscator.decode("", ""), false)
        AiDoctorHistoryActivity.start(activity)
    }
}
