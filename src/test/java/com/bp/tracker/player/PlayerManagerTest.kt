package com.bp.tracker.player

import android.net.Uri
import android.os.Looper
import app.dialog.MusicTimerType
import com.bp.tracker.network.entity.resp.MusicCategory
import com.bp.tracker.network.entity.resp.MusicData
import config.AdFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import playback.IoDispatchers

// Job: the sleep music player builds a playlist, plays from the tapped track, pauses, moves on, cycles the play
// mode; its sleep timer stops the music when the chosen time is up.
@RunWith(RobolectricTestRunner::class)
class PlayerManagerTest {

    private fun playlist(): PlayerSection {
        val music = (1..3).map { MusicData(it.toLong(), null, "https://cdn.example/track$it.mp3", "Track $it", 60) }
        for (item in music) {
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(item.url)),
                ShadowMediaPlayer.MediaInfo(60000, 0)
            )
        }
        return PlayerManager.createPlaylist(MusicCategory(7, "Rain"), "Rain", music)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun playsFromTappedTrackTogglesAndMovesOn() {
        PlayerManager.playPlaylist(playlist(), 1)
        idle()
        assertTrue(PlayerManager.isPlaying())
        assertEquals("Track 2", PlayerManager.getCurrentTrack()?.name)

        PlayerManager.togglePlayback()
        assertFalse(PlayerManager.isPlaying())

        PlayerManager.playNext()
        idle()
        assertTrue(PlayerManager.isPlaying())
        assertEquals("Track 3", PlayerManager.getCurrentTrack()?.name)

        PlayerManager.togglePlayMode()
        idle()
        assertEquals(IoDispatchers.PlayMode.SINGLE_CYCLE, PlayerManager.observePlayModeState().value)
    }

    @Test
    fun sleepTimerStopsMusicWhenTimeIsUp() {
        PlayerManager.playPlaylist(playlist(), 0)
        idle()
        assertTrue(PlayerManager.isPlaying())

        AdFlags.setMusicTimerType(MusicTimerType.MINUTES_15.name)
        AdFlags.updatePlayStartTime(System.currentTimeMillis() - 16 * 60000L)
        PlayerManager.scheduleSleepTimer()
        val deadline = System.currentTimeMillis() + 5000
        while (PlayerManager.isPlaying() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertFalse(PlayerManager.isPlaying())
    }
}
