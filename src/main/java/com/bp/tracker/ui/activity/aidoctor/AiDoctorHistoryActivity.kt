/*
 * Lists the stored AI doctor conversations from the view model, each row titled with its time and
 * the text of its last message. Each emission rebuilds the adapter and rebinds both listeners over
 * that same list, so positions match the shown rows. A tap reopens a chat by id. A long press asks
 * for confirmation, then runs DeleteConversationAction.
 */
package com.bp.tracker.ui.activity.aidoctor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.AIDoctorConversationEntity
import com.bp.tracker.db.entity.MessageContent
import com.bp.tracker.ui.viewmodel.AiDoctorHistoryViewModel

// The past AI doctor chats, newest first: a tap reopens one, a long press deletes it after a confirm
class AiDoctorHistoryActivity : AppCompatActivity() {

    val viewModel: AiDoctorHistoryViewModel by lazy { ViewModelProvider(this).get(AiDoctorHistoryViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_doctor_list)
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.ai_doctor_History)
        val list = findViewById<ListView>(R.id.list_view)!!
        viewModel.conversations.observe(this) { conversations ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, conversations.map { title(it) })
            // A conversation with a null id opens a fresh chat, because the chat reads -1 as no
            // history.
            list.setOnItemClickListener { _, _, position, _ ->
                AiDoctorChatActivity.start(this, conversationId = conversations[position].id ?: -1)
            }
            list.setOnItemLongClickListener { _, _, position, _ ->
                confirmDelete(conversations[position])
                // Returning true consumes the long press, so it is not also handled as a tap.
                true
            }
        }
        // Called after the observer is attached, so the first result reaches the list.
        viewModel.load()
    }

    private fun title(conversation: AIDoctorConversationEntity): String {
        // Only a plain or AI text message gives title text; any other last message, or none,
        // leaves just the date and time.
        val text = when (val last = conversation.lastMessage?.content) {
            is MessageContent.TextMessage -> last.content
            is MessageContent.AiTextMessage -> last.content
            else -> ""
        }
        // The 24-hour pattern has minute precision and is followed by two spaces and the message
        // text.
        return DateFormat.format("yyyy-MM-dd HH:mm", conversation.timestamp).toString() + "  " + text
    }

    fun confirmDelete(conversation: AIDoctorConversationEntity) {
        AlertDialog.Builder(this)
            .setMessage(R.string.ai_doctor_DeleteTip)
            .setPositiveButton(R.string.ai_doctor_Delete) { _, _ -> DeleteConversationAction(this, conversation).invoke() }
            .setNegativeButton(R.string.ai_doctor_Cancel, null)
            .show()
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, AiDoctorHistoryActivity::class.java))
    }
}
