package com.bp.tracker.ui.activity.sleep

import action.ClickAction
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.RepositoryHelper
import backend.BackendServer
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.player.PlayerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.waitFor

// Jobs: sleep home's aids list the backend's sounds (the breathing exercise's view model fetches them); a tapped one
// plays the list from it and opens the player. Sleep home's FAQ entry shows the FAQ list, whose rows are then kept
// against the database's read marks: that stops at the database's hidden name, so the list stays empty here.
@RunWith(RobolectricTestRunner::class)
class SleepMusicListTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun aidsListTheSoundsAndATappedOnePlays() {
        RepositoryHelper.baseUrl = BackendServer.start()
        val home = Robolectric.buildActivity(SleepHomeActivity::class.java).setup().get()
        home.requireViewById<View>(R.id.tv_aids).performClick()
        val aids = Robolectric.buildActivity(SleepAidsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val adapter = aids.music.musicAdapter
        waitFor { adapter.data.size == 2 }

        adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, View(aids), 1)
        assertEquals(listOf("1", "2"), PlayerManager.getQueue().map { it.id })
        assertEquals("Stand-in breathing sound two", PlayerManager.getCurrentTrack()!!.name)
        val player = shadowOf(aids).nextStartedActivity
        assertEquals(SleepMusicPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(ClickAction.MUSIC_LIST.name, player.getStringExtra("from"))
    }

    @Test
    fun sleepHomeOpensTheFaqList() {
        val home = Robolectric.buildActivity(SleepHomeActivity::class.java).setup().get()
        home.requireViewById<View>(R.id.tv_faq).performClick()
        val faq = Robolectric.buildActivity(SleepFaqActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val fragment = faq.supportFragmentManager.findFragmentById(R.id.container) as SleepFaqFragment
        assertTrue((fragment.requireView() as RecyclerView).adapter === fragment.adapter)
    }
}
