/*
 * Handles a click on the topic info screen: logs an analytics event and opens the source dialog
 * with the result's quote.
 */
package alnovik.result

import android.view.View
import app.analytics.AnalyticsManager
import strings.StringDecoder
import com.bp.tracker.ui.activity.quiz.AlnoVikTopicInfoActivity
import com.bp.tracker.ui.activity.quiz.dialog.AlnoVikSourceDialog

class TopicInfoSourceClick(private val activity: AlnoVikTopicInfoActivity) : Function1<View, Unit> {

    override fun invoke(it: View) {
        AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
        // A missing quote becomes an empty string before the dialog is shown.
        AlnoVikSourceDialog.show(
            activity.supportFragmentManager,
            activity.result().data().quote ?: ""
        )
    }
}
