/*
 * Runs the delete on the IO dispatcher, suspending until it returns, and then reloads.
 */
package tasks

import app.repository.deleteConversationCoroutine
import com.bp.tracker.db.entity.AIDoctorConversationEntity
import com.bp.tracker.ui.viewmodel.AiDoctorHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Deletes a past AI doctor chat, then reads the history again
class DeleteConversationTask(
    private val model: AiDoctorHistoryViewModel,
    private val entity: AIDoctorConversationEntity,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        withContext(Dispatchers.IO) { deleteConversationCoroutine(entity) }
        // Launched in the stored scope rather than p1, so this block does not wait for the reload.
        scope.launch { model.load() }
    }
}
