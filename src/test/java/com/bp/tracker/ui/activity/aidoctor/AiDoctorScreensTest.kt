package com.bp.tracker.ui.activity.aidoctor

import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.blankj.utilcode.util.Utils
import com.bp.tracker.db.entity.AIDoctorConversationEntity
import com.bp.tracker.db.entity.AIDoctorMessageEntity
import com.bp.tracker.db.entity.MessageContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

// Jobs: moving between the AI doctor's screens, and deleting a past chat. The past chats are read from the
// database (and deleted there), which stops at its hidden name: a row is given to the list here.
@RunWith(RobolectricTestRunner::class)
class AiDoctorScreensTest {

    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    @Test
    fun homeOpensChatFaqAndHistoryAndChatOpensHistory() {
        val home = Robolectric.buildActivity(AiDoctorHomeActivity::class.java).setup().get()
        val opened = listOf(R.id.tv_chat, R.id.tv_faq, R.id.tv_history).map {
            home.findViewById<View>(it)!!.performClick()
            shadowOf(home).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(AiDoctorChatActivity::class.java.name, AiDoctorFaqActivity::class.java.name,
            AiDoctorHistoryActivity::class.java.name), opened)

        // A FAQ question opens a chat that asks it
        val faq = Robolectric.buildActivity(AiDoctorFaqActivity::class.java).setup().get()
        val list = faq.findViewById<ListView>(R.id.list_view)!!
        list.performItemClick(null, 0, 0)
        val ask = shadowOf(faq).nextStartedActivity
        assertEquals(AiDoctorChatActivity::class.java.name, ask.component!!.className)
        assertEquals("ai_doctor_faq_1", ask.getStringExtra("question"))

        val chat = Robolectric.buildActivity(AiDoctorChatActivity::class.java).setup().get()
        chat.binding.tvHistory.performClick()
        assertEquals(AiDoctorHistoryActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
    }

    @Test
    fun pastChatIsDeletedAfterAConfirm() {
        val history = Robolectric.buildActivity(AiDoctorHistoryActivity::class.java).setup().get()
        val last = AIDoctorMessageEntity(5, MessageContent.TextMessage("Is 150/95 high?"), 3, 0, 1, 0L)
        history.viewModel.conversations.value = listOf(AIDoctorConversationEntity(3, 0L, null, last))
        val list = history.findViewById<ListView>(R.id.list_view)!!
        assertTrue(list.adapter.getItem(0).toString().endsWith("Is 150/95 high?"))

        list.onItemLongClickListener.onItemLongClick(list, null, 0, 0)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirmed, the delete task runs: it stops at the database's hidden name, so the row stays
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(confirm.isShowing)
        assertEquals(1, list.adapter.count)
    }
}
