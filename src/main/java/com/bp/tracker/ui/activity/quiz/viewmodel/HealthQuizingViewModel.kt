/*
 * Holds a quiz and its questions, with LiveData for the loading state and for submission events.
 */
package com.bp.tracker.ui.activity.quiz.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bp.tracker.network.entity.resp.QuizModuleList
import com.bp.tracker.network.entity.resp.QuizQuestions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// A health quiz being answered: its questions, then the answers sent to the backend (submitToServer).
class HealthQuizingViewModel(val quiz: QuizModuleList, val quizQuestions: QuizQuestions) : ViewModel() {
    class UiState {
        val loading = MutableLiveData<Boolean>()
    }

    class QuizEvents {
        val submitted = MutableLiveData<Unit?>()
    }

    val uiState = UiState()
    val quizEvents = QuizEvents()

    fun submit() {
        // Set with setValue, so submit() must be called on the main thread; the submission itself
        // runs on Dispatchers.IO.
        uiState.loading.value = true
        viewModelScope.launch(Dispatchers.IO) { submitToServer() }
    }
}
