package app.repository

import com.bp.tracker.db.SQLDatabase
import com.bp.tracker.db.entity.AIDoctorMessageEntity

/***
 * 批量插入或更新消息
 */
suspend fun insertMessagesCoroutine(
    vararg messageEntity: AIDoctorMessageEntity
) = SQLDatabase.instance.getAiDoctorMessageDao()
    .insertOrUpdate(*messageEntity)
