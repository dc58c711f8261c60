/*
 * Runs AudioPlayer against Robolectric's ShadowMediaPlayer. One case writes an eight-byte file and
 * registers media info for its path so that playback can run; the other uses a path that was never
 * written. Each case checks the onDone flag and mediaPlayer.isPlaying, before and after the main
 * looper advances.
 */
package app.audio

import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

// Job: play a cached audio file; onDone runs when it ends, or at once when the file is missing.
@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {

    @Test
    fun cachedFilePlaysToTheEndThenCallsDone() {
        val path = filePath(1)
        File(path).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(8))
        // Registers this data source with the shadow player as a 500 ms clip with no preparation
        // delay, so idling 600 ms below runs past its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(500, 0))
        var done = false
        val player = AudioPlayer()
        player.play(path) { done = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.mediaPlayer.isPlaying)
        assertFalse(done)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(done)
    }

    @Test
    fun missingFileCallsDoneAtOnce() {
        var done = false
        val player = AudioPlayer()
        player.play(filePath(2)) { done = true }
        // There is no looper idling here, so done must already be true when play returns.
        assertTrue(done)
        assertFalse(player.mediaPlayer.isPlaying)
    }
}
