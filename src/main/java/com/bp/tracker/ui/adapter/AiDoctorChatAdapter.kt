/*
 * Draws a chat as one row type whose text and optional action button depend on the message's
 * content class and, for AI answers, on its status code. The adapter shares the message list it
 * was given rather than copying it, so addMessage's edits and the owner's are the same list. A
 * message already present, matched by object or by non-null id, is replaced in place; any other is
 * appended. The action button's tap passes the whole message to onAction, which must tell retry,
 * ad and feedback apart by itself.
 */
package com.bp.tracker.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import com.bp.tracker.db.entity.MessageContent

// The chat's rows: questions on the right, answers on the left (thinking, failed with retry, over the free quota
// with a rewarded ad), the rating card with feedback and its thanks. The list is the repository's.
class AiDoctorChatAdapter(
    val messages: MutableList<AIDoctorMessageEntity>,
    private val onAction: (AIDoctorMessageEntity) -> Unit
) : RecyclerView.Adapter<AiDoctorChatAdapter.Holder>() {

    /**
     * The !! makes a layout missing either view fail as soon as a holder is created.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = view.findViewById<TextView>(R.id.tv_content)!!
        val action: TextView = view.findViewById<TextView>(R.id.tv_action)!!
    }

    // A message already shown is redrawn, a new one goes at the end
    fun addMessage(message: AIDoctorMessageEntity) {
        // A message with a null id matches only the same object. A new object with id 7 replaces
        // the row holding id 7, e.g. a "thinking" answer turning into its text.
        val index = messages.indexOfFirst { it === message || (message.id != null && it.id == message.id) }
        if (index >= 0) {
            messages[index] = message
            notifyItemChanged(index)
        } else {
            messages.add(message)
            // The added message is now last, so its index is size - 1.
            notifyItemInserted(messages.size - 1)
        }
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_ai_doctor_message, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        val context = holder.itemView.context
        // Direction 0 is drawn at the end side; any other value is drawn at the start side.
        holder.content.gravity = if (message.direct == 0) Gravity.END else Gravity.START
        // Holds a string resource for the button's text; 0 means the row gets no button.
        var action = 0
        holder.content.text = when (val content = message.content) {
            is MessageContent.TextMessage -> content.content
            is MessageContent.AiTextMessage -> when (message.status) {
                1 -> content.content
                2 -> context.getString(R.string.ai_doctor_Failed).also { action = R.string.ai_doctor_Retry }
                3 -> context.getString(R.string.ai_doctor_Limit).also { action = R.string.ai_doctor_WatchAd }
                else -> context.getString(R.string.ai_doctor_Thinking)
            }
            is MessageContent.EvaluateMessage -> context.getString(R.string.ai_doctor_Evaluate)
                .also { action = R.string.ai_doctor_Feedback }
            is MessageContent.EvaluateResultMessage -> context.getString(R.string.ai_doctor_Thanks)
        }
        // Visibility is set both ways because holders are reused, and a recycled row would
        // otherwise keep the previous message's button.
        holder.action.visibility = if (action == 0) View.GONE else View.VISIBLE
        if (action != 0) holder.action.setText(action)
        // The listener is set on every bind so it always holds the message now in the row.
        holder.action.setOnClickListener { onAction(message) }
    }
}
