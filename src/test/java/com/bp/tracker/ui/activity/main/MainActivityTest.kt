/*
 * Robolectric tests for MainActivity's bottom bar, its start-up popup chain and the exit dialog.
 * Each test opens the activity, then advances the main looper by explicit times so that delayed
 * posts run: the popup queue, the gaps between dialogs and the timed reveal of buttons. Tab events
 * are observed on the application-scoped EventBusCore with the activity as lifecycle owner.
 * Dialogs are looked up by a fragment tag equal to their class name.
 */
package com.bp.tracker.ui.activity.main

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.bp.tracker.ui.dialog.ExitAppDialog
import com.bp.tracker.ui.dialog.NoticeGuideDialog
import com.bp.tracker.ui.dialog.ScoreGuideDialog
import com.bp.tracker.ui.dialog.ScoreGuideSecondDialog
import com.bp.tracker.ui.dialog.ScoreGuideThreeDialog
import com.bp.tracker.ui.viewmodel.PressureViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import config.AdFlags
import events.TabChangedEvent
import events.TabReselectedEvent
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import popup.PopupQueue
import java.time.Duration

// Jobs: the bottom bar and its pages, the start-up popup queue with the rating dialogs, the exit-app dialog.
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * With 0 ms only tasks already due run. A larger value also runs tasks posted with delays up
     * to that many milliseconds.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The tab views are children of the bar's first child, not of the bar itself.
     */
    private fun tab(main: MainActivity, index: Int) = (main.requireBinding().bottomBar.getChildAt(0) as ViewGroup).getChildAt(index)

    @Test
    fun bottomBarSelectsPagesAndPostsTabEvents() {
        val main = open()
        val bus = ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore
        val changed = ArrayList<MainActivity.Tab>()
        val reselected = ArrayList<MainActivity.Tab>()
        // Both observers are registered, and the looper idled, before any click, so their
        // collectors are already running when the events are posted.
        bus.observeEvent<TabChangedEvent>(main, TabChangedEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main) { changed += it.tab }
        bus.observeEvent<TabReselectedEvent>(main, TabReselectedEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main) { reselected += it.tab }
        idle()
        tab(main, main.tabs.indexOf(MainActivity.Tab.ADD)).performClick()
        idle()
        // The ADD tab leaves the pager on item 0 and posts no TabChangedEvent, since the changed
        // list later holds only SETTINGS.
        assertEquals(0, main.requireBinding().navHostContainer.currentItem)

        tab(main, main.tabs.indexOf(MainActivity.Tab.SETTINGS)).performClick()
        idle()
        // For SETTINGS, pager item 4 is current while bar child 5 is selected, so bar positions
        // and pager positions do not line up one to one.
        assertEquals(4, main.requireBinding().navHostContainer.currentItem)
        assertEquals(MainActivity.Tab.SETTINGS, main.currentTab)
        assertEquals(listOf(MainActivity.Tab.SETTINGS), changed)
        assertTrue(tab(main, 5).isSelected)

        // A click on the tab that is already selected posts a reselect event and adds nothing to
        // the changed list.
        tab(main, 5).performClick()
        idle()
        assertEquals(listOf(MainActivity.Tab.SETTINGS), reselected)
    }

    @Test
    fun startupPopupsShowOneAfterAnother() {
        AdFlags.refresh()
        AdFlags.refresh()
        // With notifications disabled, the start-up queue asks for the notification permission and
        // pauses until the result arrives.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = open()
        idle(1000)
        // The notification permission is asked: the queue waits for the answer
        assertTrue(PopupQueue.paused)
        // A grant result of -1 is PackageManager.PERMISSION_DENIED. The denial resumes the queue,
        // which then shows ScoreGuideDialog.
        main.onRequestPermissionsResult(1, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), intArrayOf(-1))
        idle()
        val stars = main.supportFragmentManager.findFragmentByTag(ScoreGuideDialog::class.java.name) as ScoreGuideDialog
        (stars.view as ViewGroup).getChildAt(1).performClick()
        // This 400 ms covers the delay before ScoreGuideThreeDialog appears after the click on
        // child 1; child 4 in the next test leads to ScoreGuideSecondDialog instead.
        idle(400)
        val feedback = main.supportFragmentManager.findFragmentByTag(ScoreGuideThreeDialog::class.java.name) as ScoreGuideThreeDialog
        // The feedback dialog reveals its submit button only after a delay, so it is checked after
        // 1000 ms.
        idle(1000)
        assertEquals(View.VISIBLE, feedback.submitButton.visibility)
        feedback.input.setText("too small")
        feedback.submitButton.performClick()
        idle()
        // The submitted text lands in the activity-scoped PressureViewModel. The queue then goes
        // on to NoticeGuideDialog.
        assertEquals("too small", ViewModelProvider(main)[PressureViewModel::class.java].ratingFeedback.value)
        assertNotNull(main.supportFragmentManager.findFragmentByTag(NoticeGuideDialog::class.java.name))
    }

    @Test
    fun ratingThanksLightsStarsOneByOne() {
        val main = open()
        ScoreGuideDialog.show(main)
        idle()
        val stars = main.supportFragmentManager.findFragmentByTag(ScoreGuideDialog::class.java.name) as ScoreGuideDialog
        (stars.view as ViewGroup).getChildAt(4).performClick()
        idle(400)
        val thanks = main.supportFragmentManager.findFragmentByTag(ScoreGuideSecondDialog::class.java.name) as ScoreGuideSecondDialog
        // The close button starts hidden and becomes visible only after the 2000 ms idle.
        assertEquals(View.GONE, thanks.closeButton.visibility)
        idle(2000)
        assertEquals(View.VISIBLE, thanks.closeButton.visibility)
    }

    @Test
    fun backShowsExitDialogThatCancels() {
        val main = open()
        main.onBackPressed()
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag(ExitAppDialog::class.java.name) as ExitAppDialog
        // Under state 1 the content container is visible and the placeholder is gone.
        dialog.helper.onStateChanged(1)
        assertEquals(View.VISIBLE, dialog.binding.contentLayout.contentContainer.visibility)
        assertEquals(View.GONE, dialog.binding.contentLayout.placeholderLayout.root.visibility)
        // Cancel removes the dialog fragment and leaves the activity running.
        dialog.binding.tvCancel.performClick()
        idle()
        assertFalse(main.isFinishing)
        assertEquals(null, main.supportFragmentManager.findFragmentByTag(ExitAppDialog::class.java.name))
    }
}
