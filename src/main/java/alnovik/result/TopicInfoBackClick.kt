/*
 * Handles the back click on the topic info screen by passing it to the activity's own back
 * handling.
 */
package alnovik.result

import android.view.View
import com.bp.tracker.ui.activity.quiz.AlnoVikTopicInfoActivity

class TopicInfoBackClick(private val activity: AlnoVikTopicInfoActivity) : Function1<View, Unit>{

    override fun invoke(it: View) {
        activity.onBackPressed()
    }
}
