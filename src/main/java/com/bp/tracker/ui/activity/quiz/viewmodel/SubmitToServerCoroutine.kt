/*
 * Builds one answer per quiz question from the selected options, submits them through
 * RepositoryHelper.request, and reads the outcome. On success it stores the quiz, its questions,
 * the server result and IdGenerator.now() in PrefsHelper under keys ending in the quiz type, then
 * posts a submitted event. On error it clears loading and shows a toast on the main thread.
 */
package com.bp.tracker.ui.activity.quiz.viewmodel

import prefs.PrefsHelper
import com.blankj.utilcode.util.ToastUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.network.entity.req.Answer
import com.bp.tracker.network.entity.req.AnswerList
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.RepositoryHelper
import util.IdGenerator

suspend fun HealthQuizingViewModel.submitToServer() {
    val result = RepositoryHelper.request {
        val answerItems = ArrayList<Answer>()
        // When the question list is null, an AnswerList with no answers is still submitted.
        quizQuestions.list?.let {
            for (question in it) {
                // The last selected option wins; 1 when none is selected
                var answerIdx = 1
                // Example: if options with idx 2 and 4 are both selected, the answer is 4.
                question.list.forEach {
                    if (it.isSelect)
                        answerIdx = it.idx
                }
                answerItems.add(Answer(question.id, answerIdx))
            }
        }
        val answerResult = AnswerList(quiz.id, answerItems)
        submitAnswers(answerResult)
    }
    // Storing happens only when error is null and data is non-null.
    if (result.error == null) {
        result.data?.let { resp ->
            uiState.loading.postValue(false)
            quiz.let { current ->
                PrefsHelper.putObject(
                    StringDecoder.decode("", "") + current.type,
                    current,
                    false
                )
            }
            quizQuestions.let { questions ->
                PrefsHelper.putObject(
                    StringDecoder.decode("", "") + quiz.type,
                    questions,
                    false
                )
            }
            PrefsHelper.putObject(
                StringDecoder.decode("", "") + quiz.type,
                resp.result,
                false
            )
            PrefsHelper.putValue(
                StringDecoder.decode("", "") + quiz.type,
                IdGenerator.now(),
                false
            )
            quizEvents.submitted.postValue(null)
        }
    }
    if (result.error != null) {
        uiState.loading.postValue(false)
        // postValue may be called from any thread, but the toast is shown on the Main dispatcher.
        withContext(Dispatchers.Main) {
            ToastUtils.showLong(R.string.blood_pressure_Reward_Toast)
        }
    }
}
