/*
 * Button action for the permission dialog on HeartRateActivity. It logs an event, then either
 * requests the permission, with HeartRateActivityPermissionListener handling the answer, or calls
 * handlePermissionDenied when canAsk is false.
 */
package com.bp.tracker.ui.activity.heartrate

import app.analytics.AnalyticsManager
import kotlin.Pair
import permission.PermissionHelper
import strings.StringDecoder

class HeartRatePermissionAction(
    private val canAsk: Boolean,
    private val activity: HeartRateActivity,
) : Function0<Unit> {
    override fun invoke() {
        AnalyticsManager.logEventWithParams(
            StringDecoder.decode("", ""),
            Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        )
        if (canAsk) {
            PermissionHelper.request(activity, StringDecoder.decode("", ""), HeartRateActivityPermissionListener(activity))
        } else {
            activity.handlePermissionDenied()
        }
    }
}
