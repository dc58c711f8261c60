/*
 * Click handler on the chat screen that records an analytics event, then opens the history screen
 * from the chat activity.
 */
package com.bp.tracker.ui.activity.aidoctor

import app.analytics.AnalyticsManager
import android.view.View
import strings.StringDecoder

class OpenHistoryClickListener(private val activity: AiDoctorChatActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
        AiDoctorHistoryActivity.start(activity)
    }
}
