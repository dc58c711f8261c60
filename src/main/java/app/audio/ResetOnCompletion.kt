/*
 * Completion listener that resets the owning AudioPlayer's player and then tells the caller that
 * playback has finished.
 */
package app.audio

import android.media.MediaPlayer

/**
 * 播放器重置回调
 */
class ResetOnCompletion(private val player: AudioPlayer, private val callback: () -> Unit): MediaPlayer.OnCompletionListener {
  override fun onCompletion(mp: MediaPlayer) {
    // 重置播放器
    player.mediaPlayer.reset()
    // 通知播放结束
    callback.invoke()
  }
}
