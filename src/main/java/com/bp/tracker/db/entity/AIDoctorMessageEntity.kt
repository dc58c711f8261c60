/*
 * One chat message, tied to its conversation only by the conversationId value; its content is
 * written as JSON by MessageConverters.
 */
package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity
@TypeConverters(MessageConverters::class)
data class AIDoctorMessageEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var content: MessageContent,
    var conversationId: Int,
    var direct: Int,// 0 the user's message, 1 the AI doctor's
    var status: Int,
    var timestamp: Long,
)
