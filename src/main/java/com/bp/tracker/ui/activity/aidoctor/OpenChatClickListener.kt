/*
 * Click handler on the AI doctor home screen that records an analytics event, then opens the chat
 * screen from that activity.
 */
package com.bp.tracker.ui.activity.aidoctor

import app.analytics.AnalyticsManager
import android.view.View
import strings.StringDecoder

class OpenChatClickListener(private val activity: AiDoctorHomeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
        AiDoctorChatActivity.start(activity)
    }

}
