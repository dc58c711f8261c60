/*
 * Stores a new outgoing text message and returns it carrying the id assigned by the database
 * insert.
 */
package app.repository

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import com.bp.tracker.db.entity.MessageContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/***
 * 发送消息
 * @param content 消息内容
 */
suspend fun AiDoctorChatRepository.sendMessageCoroutine(content: String): AIDoctorMessageEntity = run {

    // Runs before the entity is built because the message's conversationId is read from
    // currentConversation, falling back to -1 when it is null.
    createConversation()
    MessageContent.TextMessage(content).let { message ->

        val now = System.currentTimeMillis()

        val aiDoctorMessageEntity = AIDoctorMessageEntity(
            content = message,
            conversationId = currentConversation?.id ?: -1,
            status = 0,
            direct = 0,
            timestamp = now
        )

        //插入数据库中
        aiDoctorMessageEntity.id = SQLDatabase.instance.getAiDoctorMessageDao()
            .insertOrUpdate(aiDoctorMessageEntity).first().toInt()

        // resetLastMessage runs on Dispatchers.IO after the id is set, so it receives the saved
        // entity.
        withContext(Dispatchers.IO) {
            //重置最后一条消息
            resetLastMessage(aiDoctorMessageEntity)
        }

        //返回最后消息
        aiDoctorMessageEntity
    }
}
