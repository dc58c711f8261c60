package com.bp.tracker.ui.activity.aidoctor

import app.analytics.AnalyticsManager
import android.view.View
import strings.Obfuscator

class OpenHistoryClickListener(private val activity: AiDoctorChatActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        AnalyticsManager.logEvent(Obfuscator.decode("", ""), false)
        AiDoctorHistoryActivity.start(activity)
    }
}
