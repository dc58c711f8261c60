package com.bp.tracker.ui.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AiDoctorChatRepository
import app.repository.aiDoctorFeedbackCoroutine
import app.repository.saveEvaluateMessage
import app.repository.saveEvaluateResult
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

// The AI doctor chat: its repository, and what the screen is told (a new message, a changed one, a removed row,
// the capture's loading state). Its tasks are the suspend blocks beside it, run off the main thread.
class AiDoctorChatViewModel : ViewModel() {

    // Each message posted reaches the screen: none is merged into the next
    class MessageLiveData : MutableLiveData<AIDoctorMessageEntity>() {
        override fun postValue(value: AIDoctorMessageEntity) {
            Handler(Looper.getMainLooper()).post { setValue(value) }
        }
    }

    class Ui {
        val newMessage = MessageLiveData()
        val updateMessage = MessageLiveData()
        val deletePosition = MutableLiveData<Int>()
        val showLoading = MutableLiveData<Boolean>()
    }

    val repository = AiDoctorChatRepository()
    val ui = Ui()

    // Set once the screen is gone: an answer arriving later is dropped
    val stopRequested = AtomicBoolean(false)
    val isReplaying = AtomicBoolean(false)

    // The message waiting for the rewarded ad
    var pendingMessage: AIDoctorMessageEntity? = null

    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(Dispatchers.IO, block = block)

    // After an answer: the card asking to rate it
    fun addEvaluateCard() = launch { ui.newMessage.postValue(repository.saveEvaluateMessage()) }

    // The rating's text goes to the backend, then the thanks card
    fun sendFeedback(text: String) = launch {
        runCatching { aiDoctorFeedbackCoroutine(text) }
        ui.newMessage.postValue(repository.saveEvaluateResult())
    }

    override fun onCleared() = stopRequested.set(true)
}
