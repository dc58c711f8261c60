/*
 * Handles the close click on the quiz result screen: logs an analytics event, then finishes the
 * activity.
 */
package alnovik.result

import android.view.View
import app.analytics.AnalyticsManager
import strings.StringDecoder
import com.bp.tracker.ui.activity.quiz.AlnoVikResultActivity

class ResultCloseClick(private val activity: AlnoVikResultActivity) : Function1<View, Unit> {

    override fun invoke(it: View) {
        AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
        activity.finish()
    }
}
