/*
 * Stores a new evaluation message, EvaluateMessage(0), with direct 1 and status 1 in the current
 * conversation, or conversation -1 if none. It returns the same object with its new id set.
 */
package app.repository

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import com.bp.tracker.db.entity.MessageContent

/**
 * 添加评估消息
 */
suspend fun AiDoctorChatRepository.saveEvaluateMessage(): AIDoctorMessageEntity {
    val message = MessageContent.EvaluateMessage(0)
    val timeMillis = System.currentTimeMillis()
    val newEvaluateMessage = AIDoctorMessageEntity(
        null,
        message,
        conversationId = currentConversation?.id ?: -1,
        direct = 1,
        status = 1,
        timestamp = timeMillis
    )
    // The id comes from the first id the insert returns. The object is not re-read from the
    // database, unlike in receiverMessage.
    SQLDatabase.getInstance().getAiDoctorMessageDao().insertOrUpdate(newEvaluateMessage).apply {
        newEvaluateMessage.id = first().toInt()
    }
    return newEvaluateMessage
}
