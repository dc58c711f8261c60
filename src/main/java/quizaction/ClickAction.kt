package quizaction

import app.analytics.AnalyticsManager

// The quiz screens' taps that are tracked.
enum class ClickAction { QUIZ_RESULT }

// Tracks a quiz screen's taps (the layout's tracker).
class ClickTracker {
    fun track(action: ClickAction) = AnalyticsManager.instance.logEvent(action.name, false)
}
