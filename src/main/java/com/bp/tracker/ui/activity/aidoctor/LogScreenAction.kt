package com.bp.tracker.ui.activity.aidoctor

import app.analytics.AnalyticsManager
import strings.Obfuscator

object LogScreenAction : Function0<Unit> {
    override fun invoke() {
        AnalyticsManager.logLocalEventWithParams(Obfuscator.decode("", ""), Pair(Obfuscator.decode("", ""), Obfuscator.decode("", "")))
    }
}
