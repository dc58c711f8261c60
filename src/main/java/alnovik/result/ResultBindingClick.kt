/*
 * Records a quiz-result click through the tracker held on the result screen's view binding.
 */
package alnovik.result

import android.view.View
import com.bp.tracker.databinding.ActivityAlnoVikResultBinding
import quizaction.ClickAction

class ResultBindingClick(private val binding: ActivityAlnoVikResultBinding) : Function1<View, Unit> {

    override fun invoke(it: View) {
        binding.tracker.track(ClickAction.QUIZ_RESULT)
    }
}
