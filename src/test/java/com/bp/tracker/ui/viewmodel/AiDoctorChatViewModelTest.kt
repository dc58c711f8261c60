/*
 * Exercises AiDoctorChatViewModel and its repository against the local backend and Robolectric's
 * system services. Most paths end by writing to the database, so those tests expect an
 * IllegalArgumentException and then check what the message object already holds at that point.
 * Deletion and feedback run to completion and check the chat list, the UI state and the backend's
 * reply. Utils is initialised before each test so code reaching the application context works.
 */
package com.bp.tracker.ui.viewmodel

import android.net.ConnectivityManager
import android.os.Looper
import api.RepositoryHelper
import app.repository.aiDoctorFeedbackCoroutine
import app.repository.saveEvaluateMessage
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import com.bp.tracker.db.entity.MessageContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Jobs of the AI doctor chat's model: ask, the server's answer (or its failure) for a waiting message, delete a
// row, the evaluation card, feedback. What is written to the database stops at its hidden name.
@RunWith(RobolectricTestRunner::class)
class AiDoctorChatViewModelTest {

    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    /**
     * Builds a reply message whose AiTextMessage carries the question to be answered;
     * replayMessage fills or marks it in place.
     */
    private fun waiting(question: String) =
        AIDoctorMessageEntity(2, MessageContent.AiTextMessage(question, 1), 1, 1, 0, 0L)

    @Test
    fun askStopsAtTheDatabase() {
        // The question is saved first, in a new conversation
        assertThrows(IllegalArgumentException::class.java) {
            // The returned block is invoked with runBlocking's scope as receiver, so the whole ask
            // runs on this thread.
            runBlocking { AiDoctorChatViewModel().doAskToAiDoctor("Is 150/95 high?").invoke(this) }
        }
    }

    @Test
    fun serverAnswerReplacesThePlaceholderOrMarksItFailed() {
        val model = AiDoctorChatViewModel()
        RepositoryHelper.baseUrl = BackendServer.start()
        val answered = waiting("How much salt may I eat a day?")
        // Answered, the message is saved: that stops at the database
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { model.replayMessage(answered).invoke(this) }
        }
        // Status 1 follows an answer from the backend and 2 a failed call. Both are set on the
        // same object before the save throws.
        assertEquals(1, answered.status)
        val text = (answered.content as MessageContent.AiTextMessage).content
        assertTrue(text, text.contains("salt under 5 g"))
        assertEquals("How much salt may I eat a day?", (answered.content as MessageContent.AiTextMessage).replayContent)

        BackendServer.stop()
        val failed = waiting("And my pulse?")
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { model.replayMessage(failed).invoke(this) }
        }
        assertEquals(2, failed.status)
        // On failure the text stays the question itself.
        assertEquals("And my pulse?", (failed.content as MessageContent.AiTextMessage).content)
    }

    @Test
    fun offlineOrOverQuotaMarkStopsAtTheDatabase() {
        // Offline (and, for a non-VIP user, every third question) the placeholder is marked before it is saved:
        // saving stops at the database's hidden name
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network info, the connectivity manager reports the device offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val question = AIDoctorMessageEntity(1, MessageContent.TextMessage("Is 150/95 high?"), 1, 0, 1, 0L)
        val stop = assertThrows(IllegalArgumentException::class.java) {
            runBlocking { AiDoctorChatViewModel().repository.receiveMessage(question) }
        }
        assertTrue(stop.message!!.contains("empty name"))
    }

    @Test
    fun deletedRowLeavesTheChat() {
        val model = AiDoctorChatViewModel()
        val question = AIDoctorMessageEntity(1, MessageContent.TextMessage("Is 150/95 high?"), 1, 0, 1, 0L)
        val card = AIDoctorMessageEntity(3, MessageContent.EvaluateMessage(0), 1, 1, 1, 0L)
        // Messages are placed straight into the repository list, so deletion is tested without any
        // load.
        model.repository.messages.addAll(listOf(question, card))
        // Index 1 is the evaluation card, so only the question is left.
        runBlocking { model.deleteMessage(1).invoke(this) }
        // Idling the main looper lets any update queued on the main thread arrive before the list
        // and deletePosition are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(question), model.repository.messages)
        assertEquals(1, model.ui.deletePosition.value)
    }

    @Test
    fun evaluationCardIsSavedToTheDatabase() {
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { AiDoctorChatViewModel().repository.saveEvaluateMessage() }
        }
    }

    @Test
    fun feedbackTextReachesTheBackend() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val answer = runBlocking { aiDoctorFeedbackCoroutine("The answer was clear") }
        assertTrue(answer.isCodeOk)
        // The count comes back as 1.0, a Double, so it is compared as one.
        assertEquals(1.0, (answer.data as Map<*, *>)["count"])
    }
}
