/*
 * Click handler on the AI doctor home screen that records an analytics event, then opens the FAQ
 * screen from that activity.
 */
package com.bp.tracker.ui.activity.aidoctor

import app.analytics.AnalyticsManager
import android.view.View
import strings.StringDecoder

class OpenFaqClickListener(private val activity: AiDoctorHomeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
        AiDoctorFaqActivity.start(activity)
    }
}
