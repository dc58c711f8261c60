/*
 * Runs one AI doctor conversation screen. The adapter reads the repository's messages, and the
 * view model's LiveData streams tell the screen when a message is added, updated or removed.
 * Questions go through sendText, which first drops a trailing rating card. A tapped message is
 * routed by its kind and status: a rating card opens feedback, status 3 offers a rewarded ad, and
 * status 2 is resent with at most one resend running at a time. Opening with a conversation id
 * reloads that history; opening with a question sends it at once.
 */
package com.bp.tracker.ui.activity.aidoctor

import ads.AdLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.repository.LoadChatMessageLambda
import app.ui.aidoctor.WatermarkDrawable
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityAiDoctorChatBinding
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import com.bp.tracker.db.entity.MessageContent
import com.bp.tracker.ui.adapter.AiDoctorChatAdapter
import com.bp.tracker.ui.viewmodel.AiDoctorChatViewModel
import com.bp.tracker.ui.viewmodel.captureRecyclerView
import com.bp.tracker.ui.viewmodel.deleteMessage
import com.bp.tracker.ui.viewmodel.doAskToAiDoctor
import com.bp.tracker.ui.viewmodel.replayMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.StringDecoder

// The AI doctor chat: questions typed or picked from the FAQ, answers from the backend (or marked failed, offline,
// or over the free quota, which a rewarded ad lifts), the rating card and its feedback, a picture of the whole chat.
class AiDoctorChatActivity : AppCompatActivity() {

    lateinit var binding: ActivityAiDoctorChatBinding
    lateinit var adapter: AiDoctorChatAdapter
    val viewModel: AiDoctorChatViewModel by lazy { ViewModelProvider(this).get(AiDoctorChatViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiDoctorChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Taps on a message come back to onMessageAction.
        adapter = AiDoctorChatAdapter(viewModel.repository.messages, ::onMessageAction)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.background = WatermarkDrawable(this, listOf(getString(R.string.ai_doctor_Watermark)))
        binding.chatLayout.onSend = ::sendText
        binding.tvHistory.setOnClickListener(OpenHistoryClickListener(this))
        binding.tvCapture.setOnClickListener {
            // The loading flag is raised before the capture starts; the capture block comes from
            // the view model and gets the recycler view and the root.
            viewModel.ui.showLoading.value = true
            lifecycleScope.launch(block = viewModel.captureRecyclerView(binding.recyclerView, binding.root))
        }
        viewModel.ui.newMessage.observe(this) {
            adapter.addMessage(it)
            // Scrolls to the last row so the newest message is visible.
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            // A message with direct 1 and any status but 0 makes the input stop intercepting
            // touches; other new messages leave it as it is.
            if (it.direct == 1 && it.status != 0) binding.chatLayout.setInterceptorTouch(false)
        }
        viewModel.ui.updateMessage.observe(this) {
            adapter.addMessage(it)
            // Any update re-enables touch on the input; an update with status 1 also appends the
            // rating card.
            binding.chatLayout.setInterceptorTouch(false)
            if (it.status == 1) viewModel.addEvaluateCard()
        }
        // Only tells the adapter that the row at this position went; the message list is not
        // touched here.
        viewModel.ui.deletePosition.observe(this) { adapter.notifyItemRemoved(it) }
        // -1 means no past conversation was asked for, and it is start's default.
        val conversationId = intent.getIntExtra(EXTRA_CONVERSATION, -1)
        if (conversationId != -1) {
            viewModel.launch {
                viewModel.repository.initConversation(conversationId)
                // A null history loads as empty; rows are added on the main dispatcher, as adapter
                // changes must be.
                val history = LoadChatMessageLambda(viewModel.repository).invoke(this).orEmpty()
                withContext(Dispatchers.Main) { history.forEach(adapter::addMessage) }
            }
        }
        // A question passed to start is sent immediately; it is launched after the history load,
        // not after that load finishes.
        intent.getStringExtra(EXTRA_QUESTION)?.let { sendText(it) }
    }

    // A new question takes the place of an unanswered rating card
    fun sendText(text: String) {
        val last = adapter.messages.lastIndex
        // For example, with five messages the last index is 4; if entry 4 is a rating card it is
        // deleted before the question is asked.
        if (last >= 0 && adapter.messages[last].content is MessageContent.EvaluateMessage) {
            lifecycleScope.launch(block = viewModel.deleteMessage(last))
        }
        viewModel.launch(viewModel.doAskToAiDoctor(text))
    }

    private fun onMessageAction(message: AIDoctorMessageEntity) {
        // Checked in order, so a rating card wins over any status. Status 2 resends only when
        // isReplaying flips from false to true, so a second tap while it is still true does
        // nothing. Other statuses are ignored.
        when {
            message.content is MessageContent.EvaluateMessage -> showFeedbackDialog()
            message.status == 3 -> showRewardDialog(message)
            message.status == 2 && viewModel.isReplaying.compareAndSet(false, true) ->
                viewModel.launch(viewModel.replayMessage(message))
        }
    }

    // Over the free quota: the answer waits for a rewarded ad, if the user wants one
    fun showRewardDialog(message: AIDoctorMessageEntity) {
        // The message waits on the view model while the user decides.
        viewModel.pendingMessage = message
        binding.chatLayout.setInterceptorKeyboard(true)
        // Set only by the positive button. The dismiss listener runs after either button or a
        // cancel, and it hands this flag to the callback.
        var watch = false
        val callback = PendingMessageCallback(this)
        AlertDialog.Builder(this)
            .setMessage(R.string.ai_doctor_Limit)
            .setPositiveButton(R.string.ai_doctor_WatchAd) { _, _ -> watch = true }
            .setNegativeButton(R.string.ai_doctor_Cancel, null)
            .setOnDismissListener { callback(watch) }
            .show()
    }

    // The waiting answer is asked for once the rewarded ad has paid for it
    fun sendMessage(message: AIDoctorMessageEntity) {
        // The ad is shown with a RewardedMessageCallback holding the message; the ad's id comes
        // from StringDecoder.
        AdLogger.showRewardAd(this, StringDecoder.decode("", ""), RewardedMessageCallback(message, this))
    }

    private fun showFeedbackDialog() {
        val input = EditText(this)
        // Feedback that is blank, including whitespace only, is not sent.
        AlertDialog.Builder(this)
            .setTitle(R.string.ai_doctor_Feedback)
            .setView(input)
            .setPositiveButton(R.string.ai_doctor_Send) { _, _ ->
                if (input.text.isNotBlank()) viewModel.sendFeedback(input.text.toString())
            }
            .setNegativeButton(R.string.ai_doctor_Cancel, null)
            .show()
    }

    companion object {
        private const val EXTRA_QUESTION = "question"
        private const val EXTRA_CONVERSATION = "conversation"

        /**
         * Both extras are always put. A missing question is stored as null and read back as
         * absent; conversationId defaults to -1, which the chat reads as no history.
         */
        fun start(context: Context, question: String? = null, conversationId: Int = -1) = context.startActivity(
            Intent(context, AiDoctorChatActivity::class.java)
                .putExtra(EXTRA_QUESTION, question)
                .putExtra(EXTRA_CONVERSATION, conversationId)
        )
    }
}
