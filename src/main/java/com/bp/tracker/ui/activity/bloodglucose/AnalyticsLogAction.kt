/*
 * Logs a local analytics event whose parameter value is the activity's source key; the event name
 * and parameter key are chosen by whether the record is new, and LoadRecordCoroutine binds it as
 * the time view's modify-time callback.
 */
package com.bp.tracker.ui.activity.bloodglucose

import app.analytics.AnalyticsManager
import strings.StringDecoder

class AnalyticsLogAction(
    private val activity: BloodGlucoseRecordDetailsActivity
) : Function0<Unit> {
    override fun invoke() {
        if (activity.isNewRecord) {
            AnalyticsManager.instance.logLocalEventWithParams(
                eventName = StringDecoder.decode("", ""),
                StringDecoder.decode("", "") to activity.source.key
            )
        } else {
            AnalyticsManager.instance.logLocalEventWithParams(
                eventName = StringDecoder.decode("", ""),
                StringDecoder.decode("", "") to activity.source.key
            )
        }
    }
}
