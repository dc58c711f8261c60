package com.bp.tracker.ui.viewmodel

import com.bp.tracker.db.entity.AIDoctorMessageEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Asks the AI doctor again for a waiting answer (once the rewarded ad has paid for it)
class SendMessageTask(
    private val entity: AIDoctorMessageEntity,
    private val model: AiDoctorChatViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.isReplaying.set(true)
        withContext(Dispatchers.IO) { model.replayMessage(entity).invoke(this) }
    }
}
