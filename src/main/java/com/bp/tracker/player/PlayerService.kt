package com.bp.tracker.player

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import androidx.lifecycle.Observer
import app.dialog.MusicTimerType
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.player.PlayerSection.PlayerSectionItem
import com.bp.tracker.player.PlayerSection.PlayerSectionTag
import config.AdFlags
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notification.MusicNotification
import playstate.PlaylistState

// The service that keeps the sleep music's control notification (PlayerManager starts it with the music): the current
// track, its cover once loaded and the sleep timer's line, refreshed as the track, the cover and the playing state
// change. When the sleep timer stops the music, PlayerManager takes the notification away: it comes back only when
// music plays again.
class PlayerService : Service() {
    var coverBitmap: Bitmap? = null
    private val scope = MainScope()
    private val playlistObserver = Observer<PlaylistState<PlayerSection, PlayerSectionItem, PlayerSectionTag>> { state ->
        coverBitmap = null
        updateNotification(state)
        scope.launch { CoverBitmapLoader(this@PlayerService, state).loadCover() }
    }
    private val playingObserver = Observer<Boolean> { updateNotification(it) }

    override fun onCreate() {
        super.onCreate()
        PlayerManager.observePlaylistState().observeForever(playlistObserver)
        PlayerManager.observePlayingState().observeForever(playingObserver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        show()
        return START_NOT_STICKY
    }

    fun updateNotification(extra: Any?) {
        val notifications = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).activeNotifications
        if (PlayerManager.isPlaying() || notifications.any { it.id == MusicNotification.notificationId }) show()
    }

    private fun show() {
        val timer = MusicTimerType.valueOf(AdFlags.sleepTimerType)
        val timerLine = if (timer == MusicTimerType.OFF) null else resources.getStringArray(R.array.music_timer_types)[timer.ordinal]
        MusicNotification.show(this, PlayerManager.getCurrentTrack(), coverBitmap, timerLine)
    }

    override fun onDestroy() {
        PlayerManager.observePlaylistState().removeObserver(playlistObserver)
        PlayerManager.observePlayingState().removeObserver(playingObserver)
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
