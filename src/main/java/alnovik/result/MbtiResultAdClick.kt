/*
 * Handles a click on the MBTI result screen: logs an analytics event, then shows a full-screen ad
 * whose close or failure runs the screen's dismiss action.
 */
package alnovik.result

import android.view.View
import app.analytics.AnalyticsManager
import ads.AdLogger
import strings.StringDecoder
import com.bp.tracker.ui.activity.quiz.AlnoVikResultMBTIActivity
import com.bp.tracker.ui.activity.quiz.QuizMbtiDismissAction

class MbtiResultAdClick(private val activity: AlnoVikResultMBTIActivity) :
    Function1<View, Unit> {

    override fun invoke(it: View) {
        AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
        val onClosed = QuizMbtiDismissAction(activity)
        AdLogger.instance.show(activity, StringDecoder.decode("", ""), true, MbtiAdCallback(onClosed))
    }
}
