package com.bp.tracker.ui.activity.quiz.viewmodel

import android.widget.TextView
import api.RepositoryHelper
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.bp.tracker.network.entity.resp.QuizModuleList
import com.bp.tracker.network.entity.resp.QuizQuestions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testutil.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

// Job: the health quiz submit: the chosen options go to the backend and the quiz says it was submitted; without
// the backend a toast says it failed. (The result is cached under hidden pref keys: the job stops there.)
@RunWith(RobolectricTestRunner::class)
class HealthQuizingViewModelTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun quizSubmitSendsTheAnswersOrToastsTheError() {
        Utils.init(RuntimeEnvironment.getApplication())
        val questions = QuizQuestions(listOf(
            QuizQuestions.Question(1, listOf(QuizQuestions.Option(1), QuizQuestions.Option(2, true))),
            QuizQuestions.Question(2, listOf(QuizQuestions.Option(1), QuizQuestions.Option(2)))))
        val viewModel = HealthQuizingViewModel(QuizModuleList(1, 1), questions)
        var submitted = 0
        viewModel.quizEvents.submitted.observeForever { submitted++ }

        RepositoryHelper.baseUrl = "http://127.0.0.1:9/"
        viewModel.submit()
        waitFor { viewModel.uiState.loading.value == false }
        waitFor { ShadowToast.getLatestToast() != null }
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals("blood_pressure_Reward_Toast", toast.text.toString())
        assertEquals(0, submitted)

        RepositoryHelper.baseUrl = BackendServer.start()
        viewModel.submit()
        waitFor { submitted == 1 }
        assertEquals(false, viewModel.uiState.loading.value)
    }
}
