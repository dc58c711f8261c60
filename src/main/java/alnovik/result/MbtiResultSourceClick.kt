/*
 * Handles a click on the MBTI result screen: logs an analytics event and opens the source dialog
 * with the result's quote.
 */
package alnovik.result

import android.view.View
import app.analytics.AnalyticsManager
import strings.StringDecoder
import com.bp.tracker.ui.activity.quiz.AlnoVikResultMBTIActivity
import com.bp.tracker.ui.activity.quiz.dialog.AlnoVikSourceDialog

class MbtiResultSourceClick(private val activity: AlnoVikResultMBTIActivity) : Function1<View, Unit> {

    override fun invoke(it: View) {
        AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
        // A missing quote becomes an empty string, so the dialog always gets a non-null value.
        AlnoVikSourceDialog.show(
            activity.supportFragmentManager,
            activity.result().data().quote ?: ""
        )
    }
}
