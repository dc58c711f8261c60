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
import playback.IoDispatchers
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

// A 30-second silent WAV (8 kHz, 16-bit mono) in the app's cache, which ExoPlayer plays as a file
internal fun silentTrack(name: String): String {
    val n = 480000
    val wav = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + n)
        .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2)
        .putShort(16).put("data".toByteArray()).putInt(n)
    return Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(wav.array()) }).toString()
}

// ExoPlayer works on its own thread against the main looper's clock, and Robolectric's AudioTrack takes the sound
// faster than it plays: the clock goes on until the music plays, for five seconds at most
internal fun idlePlayer() {
    for (i in 0 until 500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (PlayerManager.isPlaying()) return
        Thread.sleep(10)
    }
}

// Job: the sleep music player builds a playlist, plays from the tapped track, pauses, moves on, cycles the play
// mode; its sleep timer stops the music when the chosen time is up.
@RunWith(RobolectricTestRunner::class)
class PlayerManagerTest {

    private fun playlist(): PlayerSection {
        val music = (1..3).map { MusicData(it.toLong(), null, silentTrack("track$it.wav"), "Track $it", 30) }
        return PlayerManager.createPlaylist(MusicCategory(7, "Rain"), "Rain", music)
    }

    private fun idle() = idlePlayer()

    @Test
    fun playsFromTappedTrackTogglesAndMovesOn() {
        // The player's own thread plays the silent tracks through fast and moves on by itself: each check reads what
        // the call decides, at the call, and the track after a pause, which holds
        PlayerManager.playPlaylist(playlist(), 1)
        assertEquals("Track 2", PlayerManager.getCurrentTrack()?.name)
        idle()
        assertTrue(PlayerManager.isPlaying())

        PlayerManager.togglePlayback()
        assertFalse(PlayerManager.isPlaying())
        val paused = PlayerManager.getCurrentTrack()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(PlayerManager.isPlaying())
        assertEquals(paused, PlayerManager.getCurrentTrack())

        PlayerManager.playNext()
        val queue = PlayerManager.getQueue()
        assertEquals(queue[(queue.indexOf(paused) + 1) % 3], PlayerManager.getCurrentTrack())
        idle()
        assertTrue(PlayerManager.isPlaying())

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
