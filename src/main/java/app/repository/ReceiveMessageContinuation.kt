/*
 * Builds a reply to a direct-0 text message, with direct 1 in the current conversation. It chooses
 * a status from network state and the retry count, stores the reply, and returns the row read back
 * from the database.
 */
package app.repository

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import com.bp.tracker.db.entity.MessageContent
import com.frame.mvvm.base.Ktx
import strings.StringDecoder
import usercenter.init.UserPowerManager
import util.isNetworkConnected

/**
 * 为 direct = 0 的文本消息添加一条回复消息并返回保存后的结果
 */
suspend fun AiDoctorChatRepository.receiverMessage(message: AIDoctorMessageEntity): AIDoctorMessageEntity {
    // 只接受 message.direct = 0 的消息
    require(message.direct == 0) { StringDecoder.decode("", "") }
    // This cast throws if the content is not a TextMessage, even after the direct check passes.
    val question = message.content as MessageContent.TextMessage
    var status: Int = 0
    // Status starts at 0 and becomes 2 without a network connection. Status 3 below overwrites it.
    if (Ktx.app.isNetworkConnected().not()) {
        status = 2
    }
    // 非会员每第3次且不在加载中时，状态标记为 3，优先于无网络状态
    if ((if (UserPowerManager.isVip()) 1 else retryCount) % 3 == 0 && loading.not()) {
        // For example, retryCount 6 gives 6 % 3 == 0, so status is 3, and so does a retryCount of
        // 0. VIPs use 1, which never gives 0, so they never get status 3.
        status = 3
    }
    // The reply carries the question's own text and links to the question id, or -1 when the id is
    // null.
    val reply = AIDoctorMessageEntity(
        null,
        MessageContent.AiTextMessage(
            content = question.content,
            aiContentReplyId = message.id ?: -1
        ),
        conversationId = currentConversation?.id ?: -1,
        direct = 1,
        status = status,
        timestamp = System.currentTimeMillis()
    )
    // The first id from the insert is used to query the stored row back, so the caller gets the
    // saved state.
    val insertedId = SQLDatabase.getInstance().getAiDoctorMessageDao().insertOrUpdate(reply).first().toInt()
    return SQLDatabase.getInstance().getAiDoctorMessageDao().queryMessage(insertedId, reply.conversationId)
}
