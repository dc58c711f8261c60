/*
 * Logs an analytics event with the session id, stores and posts the user's message, then gets the
 * AI reply message and posts that too. A reply with status 3 or 2 only logs an event; any other
 * status starts the repository request for that reply.
 */
package com.bp.tracker.ui.viewmodel

import app.analytics.AnalyticsManager
import kotlinx.coroutines.CoroutineScope
import strings.StringDecoder

fun AiDoctorChatViewModel.doAskToAiDoctor(text: String): suspend CoroutineScope.() -> Unit = {
    AnalyticsManager.logLocalEventWithParams(
        StringDecoder.decode("", ""),
        Pair(StringDecoder.decode("", ""), repository.sessionId)
    )
    //当前用户消息
    val messageEntity = repository.sendMessage(text)
    ui.newMessage.postValue(messageEntity)
    //当前Ai回复消息
    val aiMessage = repository.receiveMessage(messageEntity)
    ui.newMessage.postValue(aiMessage)
    if (aiMessage.status == 3) {
        AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
    } else if (aiMessage.status == 2) {
        AnalyticsManager.logEvent(StringDecoder.decode("", ""), false)
    } else {
        // The first lambda reads stopRequested on each call; the second posts every updated reply
        // to ui.updateMessage.
        repository.doAskToAiDoctor(text, aiMessage,
            { stopRequested.get() },
            {
                ui.updateMessage.postValue(it)
            }
        )
    }
}
