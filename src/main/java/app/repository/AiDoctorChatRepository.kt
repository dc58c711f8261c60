/*
 * Holds one AI doctor chat: the stored conversation row, an in-memory message list, and retry and
 * loading flags. createConversation or initConversation should set currentConversation before
 * asking, because the request sends its context and each answer writes back a new context.
 * doAskToAiDoctor fills the caller's placeholder message with the answer or an error status, saves
 * it, and passes it to onResult unless isCancel returns true.
 */
package app.repository

import api.RepositoryHelper
import app.analytics.AnalyticsManager
import strings.StringDecoder
import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.AIDoctorConversationEntity
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import com.bp.tracker.db.entity.MessageContent
import com.bp.tracker.network.news.entity.AiDoctorQuestionReq
import usercenter.init.UserPowerManager

class AiDoctorChatRepository {
    // 当前会话Entity
    var currentConversation: AIDoctorConversationEntity? = null
    /**
     * Fixed at construction as a millisecond count string and sent with the success analytics
     * event.
     */
    val sessionId = System.currentTimeMillis().toString()
    var retryCount = 0
    var loading = false
    // The chat's messages as shown, in order
    val messages = ArrayList<AIDoctorMessageEntity>()

    suspend fun sendMessage(content: String): AIDoctorMessageEntity = sendMessageCoroutine(content)

    suspend fun receiveMessage(message: AIDoctorMessageEntity): AIDoctorMessageEntity = receiverMessage(message)

    /**
     * Changes only the in-memory list and not the database; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    fun deleteMessage(position: Int) {
        messages.removeAt(position)
    }

    suspend fun createConversation() {
        // Returns early, so an already loaded or created conversation is never replaced.
        if (currentConversation != null) {
            return
        }
        // 初始化历史
        val conversationId = SQLDatabase.instance.aiDoctorConversationDao.insertOrUpdate(
            AIDoctorConversationEntity().apply {
                timestamp = System.currentTimeMillis()
            }
        ).first().toInt()
        currentConversation =
            SQLDatabase.instance.aiDoctorConversationDao.queryConversation(conversationId)

    }

    suspend fun initConversation(id: Int) {
        // An id of -1 leaves currentConversation unchanged.
        if (id != -1) {
            currentConversation =
                SQLDatabase.instance.aiDoctorConversationDao.queryConversation(id)
        }
    }

    suspend fun doAskToAiDoctor(
        question: String,
        messageEntity: AIDoctorMessageEntity,
        isCancel: () -> Boolean,
        onResult: (AIDoctorMessageEntity) -> Unit
    ) {
        val result = RepositoryHelper.instance.request {
            RepositoryHelper.instance.apiService().askAiDoctor(
                AiDoctorQuestionReq(
                    question,
                    currentConversation?.context
                )
            )
        }
        // If there is neither an error nor data, nothing is saved and onResult is not called.
        if (result.error == null && result.data != null) {
            // Cancellation is checked only after the request returns, so a cancelled ask saves
            // nothing and skips the callback.
            if (isCancel()) return
            val data = result.data
            // Throws ClassCastException unless the placeholder holds an AiTextMessage.
            var aiText = messageEntity.content as MessageContent.AiTextMessage
            messageEntity.apply {
                status = 1
                // Converts seconds to milliseconds, e.g. 1700 becomes 1700000.
                timestamp = data.timestamp * 1000
            }
            val realTextContent = data.answer
            aiText.apply {
                content = realTextContent
                contentShowAll = false
            }
            SQLDatabase.instance.aiDoctorMessageDao.insertOrUpdate(messageEntity)
            // Update conversation status
            currentConversation?.apply {
                if (data.context != context) {
                    context = data.context
                }
                lastMessage = messageEntity
                timestamp = messageEntity.timestamp
                SQLDatabase.instance.aiDoctorConversationDao.insertOrUpdate(
                    this
                )
            }
            // VIP users get 2 after every answer; others count up by one, e.g. 0 then 1 then 2.
            retryCount = (if (UserPowerManager.instance.isVip()) 1 else retryCount) + 1
            loading = false
            AnalyticsManager.instance.logLocalEventWithParams(
                StringDecoder.decode("", ""), StringDecoder.decode("", "") to sessionId
            )
            onResult(messageEntity)
            return
        }
        if (result.error != null) {
            if (isCancel()) return
            AnalyticsManager.instance.logEvent(StringDecoder.decode("", ""), false)
            messageEntity.apply {
                // Error branch leaves loading and retryCount unchanged.
                status = 2
                timestamp = System.currentTimeMillis()
            }
            SQLDatabase.instance.aiDoctorMessageDao.insertOrUpdate(messageEntity)
            onResult(messageEntity)
        }
    }
}
