/*
 * Receives the timestamp picked in the time view and logs a local analytics event carrying the
 * source key, with the event name and key chosen by whether the record is new, then stores the
 * timestamp on the current entity.
 */
package com.bp.tracker.ui.activity.bloodglucose

import app.analytics.AnalyticsManager
import strings.StringDecoder

class TimestampChangeListener(
    private val activity: BloodGlucoseRecordDetailsActivity
) : Function1<Long, Unit> {
    override fun invoke(value: Long) {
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
        // Only the in-memory entity changes here; nothing is written to the database.
        activity.currentEntity.addTimeStamp = value
    }
}
