/*
 * Re-sends an AI text message's replayContent through the repository to refresh that same message,
 * never asking it to stop; other content types only clear isReplaying.
 */
package com.bp.tracker.ui.viewmodel

import com.bp.tracker.db.entity.AIDoctorMessageEntity
import com.bp.tracker.db.entity.MessageContent
import kotlinx.coroutines.CoroutineScope

fun AiDoctorChatViewModel.replayMessage(message: AIDoctorMessageEntity): suspend CoroutineScope.() -> Unit =
    replayMessage@{
        val content = message.content
        if (content !is MessageContent.AiTextMessage) {
            isReplaying.set(false)
            return@replayMessage
        }
        val contentText = content.replayContent
        // Kept so the callback posts the message only when its status differs from before the
        // replay.
        val preStatus = message.status
        repository.doAskToAiDoctor(contentText, message,
            { false },
            {
                isReplaying.set(false)
                if (preStatus != it.status) {
                    ui.updateMessage.postValue(it)
                }
            }
        )
    }
