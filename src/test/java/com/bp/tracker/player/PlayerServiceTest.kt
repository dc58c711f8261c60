package com.bp.tracker.player

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.dialog.MusicTimerType
import app.notification.NotifyTestSupport
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.PushObject
import com.bp.tracker.network.entity.resp.MusicData
import com.bp.tracker.ui.story.StoryDetailsActivity
import com.google.gson.Gson
import config.AdFlags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Job: music played from sleep aids (a story's track) starts the player service, which shows the player's
// notification (the track, the sleep timer's line); it goes when the sleep timer stops the music. Its buttons send
// actions that are hidden strings: they stop there, so they are not tested.
@RunWith(RobolectricTestRunner::class)
class PlayerServiceTest {

    @Test
    fun musicPlayedShowsThePlayerNotificationUntilTheSleepTimerStopsIt() {
        val app = RuntimeEnvironment.getApplication()
        NotifyTestSupport.allowNotifications()
        AdFlags.setMusicTimerType(MusicTimerType.MINUTES_15.name)
        val music = (1..2).map { MusicData(it.toLong(), null, silentTrack("story$it.wav"), "Story $it", 30) }
        val intent = Intent(app, StoryDetailsActivity::class.java).putExtra("title", "Night").putExtra("music", Gson().toJson(music))
        val story = Robolectric.buildActivity(StoryDetailsActivity::class.java, intent).setup().get()
        story.binding.recyclerView.measure(0, 0)
        story.binding.recyclerView.layout(0, 0, 1000, 1000)
        story.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The service the tap starts shows the tapped track. It is run by its own calls, not its controller's, which
        // would idle the main looper and let the player's thread play the silent track through and move on.
        val started = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(PlayerService::class.java, started).get()
        service.onCreate()
        service.onStartCommand(started, 0, 1)
        val view = NotifyTestSupport.render(NotifyTestSupport.posted(PushObject.PLAYER.notifyId).bigContentView)
        assertEquals("Story 2", NotifyTestSupport.text(view, R.id.tv_title))
        assertEquals("music_timer_15", NotifyTestSupport.text(view, R.id.tv_sleep))

        // The timer's time is up: on its thread PlayerManager stops the music and takes the notification away, while
        // the main looper is held still; then the service's refresh of the stop leaves it gone
        AdFlags.updatePlayStartTime(System.currentTimeMillis() - 16 * 60000L)
        PlayerManager.scheduleSleepTimer()
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        val end = System.currentTimeMillis() + 10_000
        while (notifications.activeNotifications.isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, notifications.activeNotifications.size)
    }
}
