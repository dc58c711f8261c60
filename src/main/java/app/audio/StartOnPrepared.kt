/*
 * Prepared listener that starts the owning AudioPlayer's player once prepareAsync has loaded the
 * source.
 */
package app.audio

import android.media.MediaPlayer

/**
 * 播放器准备回调
 */
class StartOnPrepared(private val owner:AudioPlayer): MediaPlayer.OnPreparedListener {
  override fun onPrepared(mp: MediaPlayer) {
    owner.mediaPlayer.start()
  }
}
