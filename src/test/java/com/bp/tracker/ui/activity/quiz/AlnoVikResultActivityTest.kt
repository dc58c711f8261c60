/*
 * Opens three result screens with the same text and quote extras through one helper, and checks
 * their buttons. The source button's dialog must show the quote, done and close must finish the
 * screen, and a tap on the result text must not. The helper takes any QuizResultBaseActivity
 * subclass, so all three screens read the extras through the base class's keys and binding.
 */
package com.bp.tracker.ui.activity.quiz

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Jobs: the quiz result, MBTI result and topic info screens' buttons: the source dialog quotes the result's source;
// the "ad" button closes the screen once there is no ad to show; close / back leave.
@RunWith(RobolectricTestRunner::class)
class AlnoVikResultActivityTest {

    private fun <T : QuizResultBaseActivity> open(type: Class<T>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
            .putExtra(QuizResultBaseActivity.EXTRA_TEXT, "Stand-in result").putExtra(QuizResultBaseActivity.EXTRA_QUOTE, "Stand-in source")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun QuizResultBaseActivity.sourceShown(): String {
        binding.tvSource.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one DialogFragment is attached; the quote is read from its
        // dialog's android.R.id.message view.
        val dialog = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun quizResultButtons() {
        val screen = open(AlnoVikResultActivity::class.java)
        assertEquals("Stand-in result", screen.binding.tvResult.text.toString())
        assertEquals("Stand-in source", screen.sourceShown())
        screen.binding.tvResult.performClick()
        assertFalse(screen.isFinishing)
        screen.binding.tvDone.performClick()
        assertTrue(screen.isFinishing)
        // A fresh screen is needed because the first one is already finishing after done.
        val closed = open(AlnoVikResultActivity::class.java)
        closed.binding.ivClose.performClick()
        assertTrue(closed.isFinishing)
    }

    @Test
    fun mbtiResultButtons() {
        val screen = open(AlnoVikResultMBTIActivity::class.java)
        assertEquals("Stand-in source", screen.sourceShown())
        screen.binding.tvDone.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun topicInfoButtons() {
        val screen = open(AlnoVikTopicInfoActivity::class.java)
        assertEquals("Stand-in source", screen.sourceShown())
        screen.binding.ivClose.performClick()
        assertTrue(screen.isFinishing)
    }
}
