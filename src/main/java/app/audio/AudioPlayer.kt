/*
 * Plays one audio file at a time through a single reused MediaPlayer. play resets the player,
 * loads the file and prepares it asynchronously. StartOnPrepared then starts playback, and
 * ResetOnCompletion resets the player and runs the done callback.
 */
package app.audio

import android.media.AudioManager
import android.media.MediaPlayer
import java.io.File
import java.io.IOException

/**
 * 音频播放管理
 */
class AudioPlayer {
  var mediaPlayer = MediaPlayer()

  //播放音频，如果有回调 结束后调回调
  fun play(filePath: String,onDone:()->Unit) {
    try {
      val file = File(filePath)
      // A missing file finishes at once, so the caller still gets onDone.
      if (!file.exists()) {
        onDone.invoke()
        return
      }
      mediaPlayer.reset()
      // 设置音频流的类型
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
      // 设置音频数据源为文件
      mediaPlayer.setDataSource(filePath)
      // 准备完成后开始播放
      mediaPlayer.setOnPreparedListener(StartOnPrepared(this))
      // 监听播发是否完成
      mediaPlayer.setOnCompletionListener(ResetOnCompletion(this, onDone))
      mediaPlayer.prepareAsync()
    } catch (ex: IOException) {
      ex.printStackTrace()
      onDone.invoke()
    }

  }
}
