/*
 * Loads the stored messages of the repository's current conversation when invoked; with no
 * conversation it queries id -1.
 */
package app.repository

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import kotlinx.coroutines.CoroutineScope

class LoadChatMessageLambda(private val aiDoctorChatRepository: AiDoctorChatRepository) :
    suspend (CoroutineScope) -> List<AIDoctorMessageEntity>? {
    override suspend fun invoke(scope: CoroutineScope): List<AIDoctorMessageEntity>? {
        return SQLDatabase.instance.aiDoctorMessageDao.queryAllMessage(
            aiDoctorChatRepository.currentConversation?.id ?: -1
        )
    }

}
