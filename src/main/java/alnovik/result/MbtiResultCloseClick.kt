/*
 * Handles the close click on the MBTI result screen: logs an analytics event, then finishes the
 * activity.
 */
package alnovik.result

import android.view.View
import app.analytics.AnalyticsManager
import strings.StringDecoder
import com.bp.tracker.ui.activity.quiz.AlnoVikResultMBTIActivity

class MbtiResultCloseClick(private val activity: AlnoVikResultMBTIActivity) : Function1<View, Unit> {

    override fun invoke(it: View) {
        AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
        activity.finish()
    }
}
