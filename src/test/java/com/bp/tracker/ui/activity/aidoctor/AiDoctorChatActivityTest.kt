/*
 * Exercises AiDoctorChatActivity under Robolectric with native graphics, so the watermark and the
 * captures draw real pixels. chat() builds the screen and drains the main looper. Messages are
 * pushed straight into its adapter, and row() creates and binds one holder outside the
 * RecyclerView so its views can be read or clicked. Dialogs and toasts are caught through
 * ShadowDialog and ShadowToast, with textOf pulling the first text out of a custom toast view.
 * RewardedAdNetwork.reachable, RepositoryHelper.baseUrl and the external pictures folder are
 * shared state that each test sets as it needs.
 */
package com.bp.tracker.ui.activity.aidoctor

import adnetwork.RewardedAdNetwork
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import api.RepositoryHelper
import app.ui.aidoctor.WatermarkDrawable
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import com.bp.tracker.db.entity.MessageContent
import com.bp.tracker.ui.adapter.AiDoctorChatAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

// Jobs of the AI doctor chat screen: the input panel, a FAQ pick, the watermark, the rewarded send, the evaluation
// cards and the capture. Questions and answers are written to the database, which stops at its hidden name.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiDoctorChatActivityTest {

    /**
     * utilcode's helpers need the application before any screen is built.
     */
    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The idle after setup lets work posted during creation run before the test touches the
     * screen.
     */
    private fun chat(): AiDoctorChatActivity =
        Robolectric.buildActivity(AiDoctorChatActivity::class.java).setup().get().also { idle() }

    /**
     * Builds an AI answer whose id is one above the question it replies to (id - 1). The fifth
     * argument is the status: 3 is shown as waiting for an ad, and 1 as answered.
     */
    private fun answer(id: Int, text: String, status: Int) =
        AIDoctorMessageEntity(id, MessageContent.AiTextMessage(text, id - 1), 1, 1, status, 0L)

    /**
     * The holder is created with view type 0 against the recycler view and bound by hand, so its
     * position need not be on screen.
     */
    private fun row(chat: AiDoctorChatActivity, position: Int): AiDoctorChatAdapter.Holder =
        chat.adapter.createViewHolder(chat.binding.recyclerView, 0).also { chat.adapter.bindViewHolder(it, position) }

    /**
     * Searches depth-first and returns the first TextView's text, or null if the tree has none.
     */
    private fun textOf(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textOf(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun inputPanelSendsOnlyTextClearsAndTracksTheKeyboard() {
        val panel = chat().binding.chatLayout
        val input = panel.binding.etInput
        // Send starts disabled, and whitespace-only text keeps it disabled, so blank input never
        // counts as text.
        assertFalse(panel.binding.btnSend.isEnabled)
        input.setText("   ")
        assertFalse(panel.binding.btnSend.isEnabled)
        input.setText("Is 150/95 high?")
        assertTrue(panel.binding.btnSend.isEnabled)
        panel.binding.btnClear.performClick()
        assertEquals("", input.text.toString())
        assertFalse(panel.binding.btnSend.isEnabled)
        // No keyboard is up
        panel.keyboard.updateKeyboardState()
        // No soft keyboard exists under Robolectric, so the measured height stays 0.
        assertEquals(0, panel.keyboard.keyboardHeight)
        // Send first hides the keyboard through a system service asked for by a hidden name: the job stops there
        input.setText("Is 150/95 high?")
        assertThrows(NullPointerException::class.java) { panel.binding.btnSend.performClick() }
    }

    @Test
    fun faqQuestionPickedIsSent() {
        val panel = chat().binding.chatLayout
        val sent = ArrayList<String>()
        // Replaces the send callback so the text a FAQ pick sends is captured.
        panel.onSend = { sent.add(it) }
        panel.binding.btnFaq.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // The item view comes from the adapter's getView so the click at index 1, the second
        // question, has a real view.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        assertEquals(listOf("ai_doctor_faq_2"), sent)
    }

    @Test
    fun watermarkIsDrawnBehindTheChat() {
        val background = chat().binding.recyclerView.background
        assertTrue(background is WatermarkDrawable)
        // The watermark is drawn onto a transparent 400x400 bitmap; more than 100 non-zero pixels
        // shows something was painted.
        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        background.setBounds(0, 0, 400, 400)
        background.draw(Canvas(bitmap))
        val pixels = IntArray(400 * 400).also { bitmap.getPixels(it, 0, 400, 0, 0, 400, 400) }
        assertTrue(pixels.count { it != 0 } > 100)
    }

    @Test
    fun questionOverTheQuotaIsSentAfterARewardedAd() {
        val chat = chat()
        // Status 3 makes the row offer the watch-ad action checked just below.
        val waiting = answer(7, "Is my blood pressure of 150/95 high?", 3)
        chat.adapter.addMessage(waiting)
        assertEquals("ai_doctor_WatchAd", row(chat, 0).action.text.toString())

        // The ad network can't be reached: a toast, and the answer still waits
        RewardedAdNetwork.reachable = false
        // The click opens the reward dialog and disables the input while it is up.
        row(chat, 0).action.performClick()
        assertFalse(chat.binding.chatLayout.binding.etInput.isEnabled)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("RewardAD_Toast", textOf(ShadowToast.getLatestToast().view!!))
        assertEquals(3, waiting.status)
        // A failed ad leaves the answer waiting, clears pendingMessage and enables the input
        // again.
        assertNull(chat.viewModel.pendingMessage)
        assertTrue(chat.binding.chatLayout.binding.etInput.isEnabled)

        // It can: the reward asks the backend again, whose answer takes the placeholder's place
        RewardedAdNetwork.reachable = true
        // BackendServer.start returns the local server's base URL, which is set before the reward
        // triggers the request.
        RepositoryHelper.baseUrl = BackendServer.start()
        chat.showRewardDialog(waiting)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // isReplaying is already set when the reward is granted, before any answer comes back.
        assertTrue(chat.viewModel.isReplaying.get())
        val until = System.currentTimeMillis() + 10_000
        // The request runs off the main thread, so the test polls in real time for up to 10 s
        // instead of idling the looper.
        while (waiting.status != 1 && System.currentTimeMillis() < until) Thread.sleep(50)
        assertEquals(1, waiting.status)
        assertTrue((waiting.content as MessageContent.AiTextMessage).content.contains("systolic"))
        // The answer is then written to the database, which stops at its hidden name
    }

    @Test
    fun evaluationCardTakesFeedbackAndGivesWayToTheNextQuestion() {
        val chat = chat()
        chat.adapter.addMessage(answer(2, "Walk daily.", 1))
        // The rows are: 0 the answer, 1 the result card, 2 the rating card.
        chat.adapter.addMessage(AIDoctorMessageEntity(3, MessageContent.EvaluateResultMessage(), 1, 1, 1, 0L))
        chat.adapter.addMessage(AIDoctorMessageEntity(4, MessageContent.EvaluateMessage(0), 1, 1, 1, 0L))
        assertEquals("ai_doctor_Thanks", row(chat, 1).content.text.toString())
        val card = row(chat, 2)
        assertEquals("ai_doctor_Evaluate", card.content.text.toString())
        card.action.performClick()
        val feedback = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(feedback.isShowing)
        feedback.dismiss()

        // A new question removes a rating card left at the end; the question goes on to the database and stops
        chat.sendText("And my pulse?")
        // Three rows minus the removed rating card leave 2; the new question is not in the list at
        // this point.
        assertEquals(2, chat.adapter.itemCount)
        assertFalse(chat.adapter.messages.any { it.content is MessageContent.EvaluateMessage })
    }

    @Test
    fun chatIsCapturedToPictures() {
        val chat = chat()
        // The 24 messages make the chat taller than one picture, and the capture splits it into 3
        // pages.
        for (i in 1..12) {
            chat.adapter.addMessage(AIDoctorMessageEntity(i * 2, MessageContent.TextMessage("Question $i"), 1, 0, 0, 0L))
            chat.adapter.addMessage(answer(i * 2 + 1, "Answer $i", 1))
        }
        idle()
        // The folder is resolved before the capture, which is expected to write its pages there.
        val folder = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        chat.binding.tvCapture.performClick()
        idle()
        assertEquals("blood_pressure_Toast2", textOf(ShadowToast.getLatestToast().view!!))
        assertEquals(false, chat.viewModel.ui.showLoading.value)
        // Sorting by name gives a stable order, so pages[0] is picked the same way on every run.
        val pages = folder.listFiles()!!.sortedBy { it.name }
        assertEquals(3, pages.size)
        val first = pages[0].readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Each page is as wide as the recycler view.
        assertEquals(chat.binding.recyclerView.width, first.width)
        // Copies the first page out for inspection, to a path relative to the working directory.
        pages[0].copyTo(File("target/ai_doctor_chat.png"), overwrite = true)
    }

    @Test
    fun captureThatCannotBeSavedSaysSo() {
        val chat = chat()
        chat.adapter.addMessage(answer(3, "Answer", 1))
        idle()
        // No folder for the pictures: plain files stand where they would go
        val app = RuntimeEnvironment.getApplication()
        app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { deleteRecursively(); writeText("") }
        File(app.filesDir, "pictures").writeText("")
        chat.binding.tvCapture.performClick()
        idle()
        // A failed save shows a different toast from a successful one, and loading is switched off
        // in both cases.
        assertEquals("blood_pressure_Toast3", textOf(ShadowToast.getLatestToast().view!!))
        assertEquals(false, chat.viewModel.ui.showLoading.value)
    }
}
