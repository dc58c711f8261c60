/*
 * Lets Room keep chat content and a conversation's last message in text columns, using one Gson
 * that tags each content with its class.
 */
package com.bp.tracker.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

// Room's converters for the AI doctor chat: a message's content (and a whole message) as JSON,
// each content with the name of its kind beside it.
class MessageConverters {

    @TypeConverter
    fun contentToJson(content: MessageContent): String = gson.toJson(content, MessageContent::class.java)

    @TypeConverter
    fun jsonToContent(json: String): MessageContent = gson.fromJson(json, MessageContent::class.java)

    /**
     * A null message stays null; otherwise the whole message, content included, goes through the
     * tagging Gson.
     */
    @TypeConverter
    fun messageToJson(message: AIDoctorMessageEntity?): String? = message?.let { gson.toJson(it) }

    @TypeConverter
    fun jsonToMessage(json: String?): AIDoctorMessageEntity? =
        json?.let { gson.fromJson(it, AIDoctorMessageEntity::class.java) }

    /**
     * Reading back loads the class named in kind, so a renamed or moved content class can no
     * longer be read from stored rows.
     */
    private class ContentAdapter : JsonSerializer<MessageContent>, JsonDeserializer<MessageContent> {
        override fun serialize(src: MessageContent, type: Type, context: JsonSerializationContext): JsonElement =
            JsonObject().apply {
                addProperty("kind", src.javaClass.name)
                // plain has no adapter, so the inner value is written field by field without
                // calling back here; TextMessage("hi") gives
                // {"kind":"com.bp.tracker.db.entity.MessageContent$TextMessage","value":{"content":"hi"}}.
                add("value", plain.toJsonTree(src))
            }

        override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): MessageContent {
            val obj = json.asJsonObject
            return plain.fromJson(obj.get("value"), Class.forName(obj.get("kind").asString)) as MessageContent
        }
    }

    companion object {
        private val plain = Gson()
        /**
         * A type hierarchy adapter covers every subclass of MessageContent as well, not only the
         * sealed base.
         */
        private val gson: Gson = GsonBuilder()
            .registerTypeHierarchyAdapter(MessageContent::class.java, ContentAdapter())
            .create()
    }
}
