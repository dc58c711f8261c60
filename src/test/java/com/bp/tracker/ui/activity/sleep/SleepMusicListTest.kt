package com.bp.tracker.ui.activity.sleep

import android.view.View
import com.bp.tracker.network.entity.resp.MusicCategory
import com.bp.tracker.network.entity.resp.MusicData
import com.bp.tracker.player.PlayerManager
import json.JsonSerializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Jobs: a tapped sleep track plays its category from that track and opens the player; the sleep home opens the FAQ
@RunWith(RobolectricTestRunner::class)
class SleepMusicListTest {
    private fun music(id: Int) =
        JsonSerializer.getInstance().fromJson("""{"id":$id,"name":"Track $id","duration":60}""", MusicData::class.java)

    @Test
    fun tappedTrackPlaysTheListFromIt() {
        val host = Robolectric.buildActivity(SleepFaqActivity::class.java).setup().get()
        val fragment = SleepMusicListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.setMusic(MusicCategory(3, "Rain"), listOf(music(1), music(2), music(3)))
        fragment.musicAdapter.getOnItemChildClickListener()!!.onItemChildClick(fragment.musicAdapter, View(host), 1)
        assertEquals(listOf("1", "2", "3"), PlayerManager.getQueue().map { it.id })
        assertEquals("2", PlayerManager.getCurrentTrack()!!.id)
        assertEquals(SleepMusicPlayerActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun sleepHomeOpensTheFaq() {
        val home = Robolectric.buildActivity(SleepHomeActivity::class.java).setup().get()
        home.requireViewById<View>(com.bloodpressuretracker.bloodbressure.bloodpressurelog.R.id.tv_faq).performClick()
        assertEquals(SleepFaqActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
