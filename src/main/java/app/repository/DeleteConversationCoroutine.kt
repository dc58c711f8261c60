/*
 * Removes one AI doctor conversation through the conversation DAO, wrapping it in a single-element
 * array.
 */
package app.repository

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.AIDoctorConversationEntity

/***
 * 删除会话
 */
suspend fun deleteConversationCoroutine(
       conversation: AIDoctorConversationEntity
) {
    SQLDatabase.instance.getAiDoctorConversationDao().delete(arrayOf(conversation))
}
