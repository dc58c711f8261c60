/*
 * Logs one local analytics event with a single key/value parameter each time it is invoked.
 */
package com.bp.tracker.ui.activity.aidoctor

import app.analytics.AnalyticsManager
import strings.StringDecoder

object LogScreenAction : Function0<Unit> {
    override fun invoke() {
        AnalyticsManager.logLocalEventWithParams(StringDecoder.decode("", ""), Pair(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
    }
}
