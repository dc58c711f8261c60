/*
 * Sets the current conversation's last message and timestamp from the message and saves it. With
 * no current conversation it writes nothing and returns null.
 */
package app.repository

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.AIDoctorMessageEntity

/**
 * 重置最后消息
 */
suspend fun AiDoctorChatRepository.resetLastMessage(message: AIDoctorMessageEntity) =
    currentConversation?.run {
        lastMessage = message
        timestamp = message.timestamp
        val dao = SQLDatabase.getInstance().getAiDoctorConversationDao()
        dao.insertOrUpdate(this)
    }
