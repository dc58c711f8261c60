package com.bp.tracker.ui.story

import android.content.Intent
import android.os.Looper
import app.story.StoryPreviewCapture
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.activity.sleep.SleepAidsActivity
import com.bp.tracker.network.entity.resp.MusicData
import com.bp.tracker.player.PlayerManager
import com.bp.tracker.player.idlePlayer
import com.bp.tracker.player.silentTrack
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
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
import java.time.Duration

// Jobs: a story's track tap plays in the bottom-sheet player (toggle, play/pause, hide releases the player); the
// preview image is drawn from the story's header; the story list, on the sleep aids screen, shows its empty view when
// there are no stories.
@RunWith(RobolectricTestRunner::class)
class StoryDetailsTest {

    private fun idle() = idlePlayer()

    private fun open(): StoryDetailsActivity {
        val music = (1..2).map { MusicData(it.toLong(), null, silentTrack("story$it.wav"), "Story $it", 30) }
        val intent = Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity::class.java)
            .putExtra("title", "Night").putExtra("music", Gson().toJson(music))
        return Robolectric.buildActivity(StoryDetailsActivity::class.java, intent).setup().get()
    }

    @Test
    fun trackTapPlaysInSheetAndHidingReleases() {
        val activity = open()
        activity.binding.recyclerView.measure(0, 0)
        activity.binding.recyclerView.layout(0, 0, 1000, 1000)
        activity.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The tapped track, before the player's own thread can play it through (the test's sound runs fast)
        assertEquals("Story 2", PlayerManager.getCurrentTrack()?.name)
        idle()
        assertTrue(PlayerManager.isPlaying())
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.sheetBehavior.state)

        activity.binding.layoutPlayer.ivToggle.performClick()
        idle()
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, activity.sheetBehavior.state)
        activity.binding.layoutPlayer.ivPlay.performClick()
        assertFalse(PlayerManager.isPlaying())

        activity.binding.layoutPlayer.ivClose.performClick()
        idle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.sheetBehavior.state)
    }

    @Test
    fun previewDrawnFromHeader() {
        val activity = open()
        runBlocking { StoryPreviewCapture(activity.binding).capture() }
        assertNotNull(activity.binding.previewImage.drawable)
    }

    @Test
    fun emptyStoryListShowsEmptyView() {
        // The sleep aids screen (sleep home's entry) holds the list under its title; nothing in the app fetches stories
        val aids = Robolectric.buildActivity(SleepAidsActivity::class.java).setup().get()
        aids.requireViewById<android.view.View>(R.id.tv_story).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val fragment = aids.supportFragmentManager.fragments.filterIsInstance<StoryFragment>().single()
        assertTrue(fragment.isResumed)
        assertTrue(fragment._binding!!.recyclerView.adapter === fragment.adapter)
        fragment.showStories(emptyList())
        assertTrue(fragment._binding!!.layoutEmpty.visibility == android.view.View.VISIBLE)
        assertTrue(fragment._binding!!.layoutContent.visibility == android.view.View.GONE)
    }
}
