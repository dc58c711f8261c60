/*
 * Deletes one past conversation when the history screen's confirm dialog runs it. It logs a local
 * analytics event, then launches DeleteConversationTask in the activity's lifecycle scope with the
 * history view model, the entity and that scope, so the work is cancelled if the screen is
 * destroyed.
 */
package com.bp.tracker.ui.activity.aidoctor

import app.analytics.AnalyticsManager
import androidx.lifecycle.lifecycleScope
import com.bp.tracker.db.entity.AIDoctorConversationEntity
import kotlinx.coroutines.launch
import strings.StringDecoder
import tasks.DeleteConversationTask

class DeleteConversationAction(private val activity: AiDoctorHistoryActivity, private val entity: AIDoctorConversationEntity) : Function0<Unit> {
    override fun invoke() {
        AnalyticsManager.logLocalEventWithParams(StringDecoder.decode("", ""), Pair(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
        val model = activity.viewModel
        val scope = activity.lifecycleScope
        scope.launch(block = DeleteConversationTask(model, entity, scope))
    }
}
