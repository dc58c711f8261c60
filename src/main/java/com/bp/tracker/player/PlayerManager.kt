/*
 * Wraps one shared MusicPlayer so the rest of the app can build playlists from MusicData, control
 * playback and observe its LiveData. Every call that starts or resumes music also records a new
 * play start time in AdFlags and reschedules the sleep timer. The sleep timer reads that start
 * time and the chosen timer type once a minute, and stops playback when the limit runs out. The
 * player state, the active Timer and AdFlags.playStartTime are shared by all methods.
 */
package com.bp.tracker.player

import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.Utils
import com.bp.tracker.network.entity.resp.MusicCategory
import com.bp.tracker.player.PlayerSection.PlayerSectionItem
import com.bp.tracker.player.PlayerSection.PlayerSectionTag
import com.bp.tracker.network.entity.resp.MusicData
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import coroutine.DispatcherProvider
import events.MusicTimerTypeChangedEvent
import kotlinx.coroutines.launch
import notification.MusicNotification
import playback.IoDispatchers
import playback.MusicPlayer
import playstate.PlaylistState
import playstate.TrackState
import config.AdFlags
import app.dialog.MusicTimerType
import java.util.ArrayList
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

object PlayerManager {

    @JvmField
    val playerState = MusicPlayer<PlayerSection, PlayerSectionItem, PlayerSectionTag>()

    /**
     * Runs once, when the object is first used. The player is initialised with an empty list only
     * if an application context exists. A subscription to timer-type events re-runs
     * scheduleSleepTimer whenever the user picks a new timer.
     */
    init {
        // Get application context safely
        val context = Utils.getApp()?.applicationContext
        if (context != null) {
            playerState.init(context, emptyList())
        }
        // Reschedules the sleep timer whenever a timer event is posted
        DispatcherProvider.appScope.launch {
            (ApplicationScopeViewModelProvider.provideViewModel() as EventBusCore).observeWithoutLifecycle(MusicTimerTypeChangedEvent::class.java.name, false) { _: MusicTimerTypeChangedEvent ->
                scheduleSleepTimer()
            }
        }
    }

    fun getPlaylist(): PlayerSection? = playerState.queue.playlist as? PlayerSection
    /**
     * Falls back to queue.currentItem() when the queue has no current item set.
     */
    fun getCurrentTrack(): PlayerSectionItem? = (playerState.queue.current ?: playerState.queue.currentItem()) as PlayerSectionItem?
    fun observePlaylistState(): LiveData<PlaylistState<PlayerSection, PlayerSectionItem, PlayerSectionTag>> = playerState.playlistLiveData
    fun observeTrackState(): LiveData<TrackState<PlayerSection, PlayerSectionItem, PlayerSectionTag>> = playerState.trackLiveData
    fun observePlayingState(): LiveData<Boolean> = playerState.playingLiveData
    fun getQueue(): List<PlayerSectionItem> = playerState.queue.items

    /**
     * Each MusicData becomes one item in the same order, with its numeric id turned into a string.
     * Every item and the section get a fresh PlayerSectionTag.
     */
    fun createPlaylist(category: MusicCategory?, title: String?, list: List<MusicData>): PlayerSection {
        val items = ArrayList<PlayerSectionItem>()
        val size = list.size
        for (i in 0 until size) {
            val data = list[i]
            items.add(
                PlayerSectionItem(
                    data.id.toString(), data.iconUrl, data.url, data.name,
                    PlayerSectionTag(), data.duration
                )
            )
        }
        return PlayerSection(category?.id.toString(), title, PlayerSectionTag(), items)
    }

    /**
     * The player is paused before the queue is replaced, so the old track does not keep playing
     * over the new list. The shuffled list is rebuilt as a shuffled copy of the new items. Only
     * then is the track at index selected and played, and the timer bookkeeping reset.
     */
    fun playPlaylist(playlist: PlayerSection, index: Int) {
        playerState.pause()
        val queue = playerState.queue
        queue.playlist = playlist
        queue.items.clear()
        queue.items.addAll(queue.playlist.items)
        queue.shuffledItems.clear()
        queue.shuffledItems.addAll(queue.items)
        Collections.shuffle(queue.shuffledItems)
        playerState.queue.select(index)
        playerState.updateTrack(true, index)
        playerState.playAt(index)
        // The player's notification, kept by its service while the music plays
        Utils.getApp().startService(Intent(Utils.getApp(), PlayerService::class.java))
        AdFlags.updatePlayStartTime(System.currentTimeMillis())
        scheduleSleepTimer()
    }

    /**
     * wasPlaying is read before toggling, so the start time and timer are reset only when resuming
     * from a pause. Pausing leaves them unchanged.
     */
    fun togglePlayback() {
        val wasPlaying = isPlaying()
        if (playerState.isPlaying()) {
            playerState.pause()
        } else {
            playerState.play()
        }
        if (!wasPlaying) {
            AdFlags.updatePlayStartTime(System.currentTimeMillis())
            scheduleSleepTimer()
        }
    }
    fun pausePlayback() = playerState.pausePlayback()
    fun playNext() {
        playerState.next()
        AdFlags.updatePlayStartTime(System.currentTimeMillis())
        scheduleSleepTimer()
    }
    /**
     * Wraps around at the start of the list. For example, with 5 active items, index 0 becomes 4
     * and index 3 becomes 2. listIndex is then recomputed as the position of the new current item
     * in activeItems.
     */
    fun playPrevious() {
        val queue = playerState.queue
        val index = queue.index
        if (index == 0) {
            queue.index = queue.activeItems().size - 1
        } else {
            queue.index = index - 1
        }
        val list = queue.activeItems()
        queue.listIndex = list.indexOf(queue.currentItem())
        playerState.updateTrack(true, -1)
        playerState.play()
        AdFlags.updatePlayStartTime(System.currentTimeMillis())
        scheduleSleepTimer()
    }

    fun stop() = playerState.pause()
    fun isPlaying(): Boolean = playerState.isPlaying()
    fun releasePlayer() = playerState.release()

    fun setPlayMode(mode: Enum<IoDispatchers.PlayMode>) {
        playerState.queue.playMode = mode
    }

    fun observePlayModeState(): LiveData<Enum<IoDispatchers.PlayMode>> = playerState.playModeLiveData

    /**
     * Cycles LIST_CYCLE → SINGLE_CYCLE → RANDOM → LIST_CYCLE, and any other mode resets to
     * LIST_CYCLE. postValue lets observers see the change even when this is called off the main
     * thread.
     */
    fun togglePlayMode() {
        val modeLiveData = playerState.playModeLiveData
        val queue = playerState.queue

        val newMode = when (queue.playMode) {
            IoDispatchers.PlayMode.LIST_CYCLE -> IoDispatchers.PlayMode.SINGLE_CYCLE
            IoDispatchers.PlayMode.SINGLE_CYCLE -> IoDispatchers.PlayMode.RANDOM
            IoDispatchers.PlayMode.RANDOM -> IoDispatchers.PlayMode.LIST_CYCLE
            else -> IoDispatchers.PlayMode.LIST_CYCLE
        }
        queue.playMode = newMode
        modeLiveData.postValue(newMode)
    }

    /**
     * The previous timer is cancelled first, so at most one timer from this method is running. The
     * method returns without a new timer only when the type is OFF and nothing is playing.
     * Otherwise the task runs at once and then every 60000 ms.
     */
    fun scheduleSleepTimer() {
        sleepTimer?.cancel()
        val timerMode = MusicTimerType.valueOf(AdFlags.sleepTimerType)

        if (timerMode == MusicTimerType.OFF && !isPlaying()) return

        sleepTimer = Timer(false).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Sleep timer duration in minutes
                    val minutesLimit = when (timerMode.ordinal) {
                        1 -> 15
                        2 -> 30
                        3 -> 60
                        else -> return
                    }

                    val currentTime = System.currentTimeMillis()
                    val startTime = AdFlags.playStartTime

                    // Time's up, or the clock is before the start time
                    if (currentTime < startTime || currentTime >= startTime + minutesLimit * 60000) {
                        sleepTimer?.cancel() // Stop the timer

                        // Stop the music
                        stop()

                        // Remove the player notification
                        NotificationManagerCompat.from(Utils.getApp()).cancel(MusicNotification.notificationId)
                    }
                }
            }, 0, 60000)
        }
    }

    /**
     * Holds the only Timer created by scheduleSleepTimer, which replaces it on every call.
     */
    @JvmField
    var sleepTimer: Timer? = null
}
