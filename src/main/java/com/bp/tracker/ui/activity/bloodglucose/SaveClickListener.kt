/*
 * Handles Save on the details screen. It logs one of two local analytics events, chosen by whether
 * the record is new, each carrying the screen's source key, and then calls saveRecord, which
 * writes and closes.
 */
package com.bp.tracker.ui.activity.bloodglucose

import android.view.View
import app.analytics.AnalyticsManager
import strings.StringDecoder

class SaveClickListener(
    private val activity: BloodGlucoseRecordDetailsActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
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
        activity.saveRecord()
    }
}
