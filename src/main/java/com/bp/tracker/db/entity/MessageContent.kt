package com.bp.tracker.db.entity

// What one AI doctor chat message holds; stored as JSON through MessageConverters.
sealed class MessageContent {

    // The user's question
    data class TextMessage(var content: String) : MessageContent()

    // The AI doctor's answer to message aiContentReplyId; replayContent keeps the question it was first given,
    // content becomes the answer once it arrives
    data class AiTextMessage(
        var content: String,
        var aiContentReplyId: Int,
        var contentShowAll: Boolean = false,
        val replayContent: String = content,
    ) : MessageContent()

    // The "rate this answer" prompt
    data class EvaluateMessage(var score: Int) : MessageContent()

    // The thanks after rating
    class EvaluateResultMessage : MessageContent()
}
