/*
 * One AI doctor chat row; its last message is kept in a single column as JSON through
 * MessageConverters.
 */
package com.bp.tracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity
@TypeConverters(MessageConverters::class)
data class AIDoctorConversationEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var timestamp: Long = 0L,
    var context: String? = null,// the server's context of the conversation
    var lastMessage: AIDoctorMessageEntity? = null,
)
