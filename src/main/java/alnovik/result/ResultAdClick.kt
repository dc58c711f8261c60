/*
 * Handles a click on the quiz result screen: logs an analytics event, then shows a full-screen ad
 * whose close or failure runs the quiz dismiss action.
 */
package alnovik.result

import android.view.View
import app.analytics.AnalyticsManager
import ads.AdLogger
import strings.StringDecoder
import com.bp.tracker.ui.activity.quiz.AlnoVikResultActivity
import com.bp.tracker.ui.activity.quiz.QuizDismissAction

class ResultAdClick(private val activity: AlnoVikResultActivity) : Function1<View, Unit> {

    override fun invoke(it: View) {
        AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
        val onClosed = QuizDismissAction(activity)
        AdLogger.instance.show(activity, StringDecoder.decode("", ""), true, ResultAdCallback(onClosed))
    }
}
