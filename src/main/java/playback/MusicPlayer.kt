/*
 * Keeps a queue over the playlist items and plays the current one through a single ExoPlayer,
 * which play() builds lazily and which is dropped whenever the track changes. updateTrack moves
 * the queue and posts TrackState and PlaylistState. The player's listener starts playback on its
 * first READY, and on ENDED it repeats the track or moves to the next one. init must run before
 * play.
 */
package playback

import android.content.Context
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Util
import playstate.PlaylistState
import playstate.TrackState
import section.SectionAdapterBase
import section.SectionHeaderBase
import section.SectionItemBase

// The sleep music engine: a play queue over a playlist, played through ExoPlayer; its state goes out as LiveData.
class MusicPlayer<P : SectionAdapterBase<I, T>, I : SectionItemBase<T>, T : SectionHeaderBase> {

    // The tracks in list order (index) and in the order they play in (listIndex in activeItems())
    class Queue<I : SectionItemBase<T>, T : SectionHeaderBase> {
        var playlist = SectionAdapterBase<I, T>("", null, emptyList())
        var current: I? = null
        val items = ArrayList<I>()
        val shuffledItems = ArrayList<I>()
        /**
         * index points into items (list order) and listIndex into activeItems(). For example, with
         * items [A,B,C], shuffled [C,A,B] and RANDOM mode, select(0) gives current A and listIndex
         * 1.
         */
        var index = 0
        var listIndex = 0
        var playMode: Enum<IoDispatchers.PlayMode> = IoDispatchers.PlayMode.LIST_CYCLE

        fun activeItems(): List<I> = if (playMode == IoDispatchers.PlayMode.RANDOM) shuffledItems else items

        /**
         * getOrNull means an out-of-range index gives null instead of throwing, and play() then
         * builds no player.
         */
        fun currentItem(): I? = items.getOrNull(index)

        fun select(position: Int) {
            index = position
            current = currentItem()
            // indexOf gives -1 when current is null or is not in the active list.
            listIndex = activeItems().indexOf(current)
        }
    }

    val queue = Queue<I, T>()
    val playlistLiveData = MutableLiveData<PlaylistState<P, I, T>>()
    val trackLiveData = MutableLiveData<TrackState<P, I, T>>()
    val playingLiveData = MutableLiveData(false)
    val playModeLiveData = MutableLiveData<Enum<IoDispatchers.PlayMode>>(IoDispatchers.PlayMode.LIST_CYCLE)

    private var context: Context? = null
    private var mediaPlayer: ExoPlayer? = null
    /**
     * prepared means the current player has reached READY once. playWhenReady is the wish to play,
     * read when READY or ENDED arrives. playing is the value last posted.
     */
    private var prepared = false
    private var playWhenReady = false
    private var playing = false

    fun init(context: Context, items: List<I>) {
        this.context = context
        queue.items.addAll(items)
    }

    // Moves to the track at position (or stays when it is negative); a changed track is loaded anew
    @Suppress("UNCHECKED_CAST")
    fun updateTrack(changed: Boolean, position: Int) {
        // A negative position keeps the index; next() sets index itself and passes -1.
        if (position >= 0) queue.select(position)
        queue.current = queue.currentItem()
        // Dropping the old player makes the next play() build one for the new URL.
        if (changed) releaseMedia()
        val playlist = queue.playlist as P
        trackLiveData.postValue(TrackState(playlist, queue.current, changed))
        playlistLiveData.postValue(PlaylistState(playlist, queue.current))
    }

    fun playAt(position: Int) {
        // The same position with a track already set only resumes. For example, at index 2,
        // playAt(2) just plays, while playAt(3) loads track 3 first.
        if (position != queue.index || queue.current == null) updateTrack(true, position)
        play()
    }

    fun play() {
        playWhenReady = true
        val player = mediaPlayer
        // If the player is not yet prepared, only playWhenReady is set, and the READY listener
        // starts playback.
        if (player != null) {
            // A track that ended while paused moves on now
            if (prepared) if (player.playbackState == Player.STATE_ENDED) onTrackEnd() else start(player)
            return
        }
        val url = queue.currentItem()?.url ?: return
        val created = ExoPlayer.Builder(context!!).build()
        mediaPlayer = created
        created.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // The prepared check stops later READY states, such as after buffering or a seek,
                // from calling start again.
                if (state == Player.STATE_READY && !prepared) {
                    prepared = true
                    if (playWhenReady) start(created)
                } else if (state == Player.STATE_ENDED && playWhenReady) onTrackEnd() // a pause holds
            }

            override fun onPlayerError(error: PlaybackException) {
                error.printStackTrace()
                release()
            }
        })
        created.setMediaItem(MediaItem.fromUri(url))
        created.prepare()
    }

    private fun start(player: ExoPlayer) {
        player.play()
        setPlaying(true)
    }

    private fun onTrackEnd() {
        if (queue.playMode == IoDispatchers.PlayMode.SINGLE_CYCLE) {
            mediaPlayer?.seekTo(0)
            mediaPlayer?.let { start(it) }
        } else {
            next()
        }
    }

    fun next() {
        val list = queue.activeItems()
        if (list.isEmpty()) return
        // Wraps to the start: with three tracks and current at 2, (2+1)%3 = 0. A current that is
        // not in the list gives -1+1 = 0.
        queue.listIndex = (list.indexOf(queue.currentItem()) + 1) % list.size
        // Maps the active-list position back to the index in list order.
        queue.index = queue.items.indexOf(list[queue.listIndex])
        updateTrack(true, -1)
        play()
    }

    fun pause() {
        playWhenReady = false
        // The sleep timer pauses from its own thread: ExoPlayer is run on the thread that made it
        val player = mediaPlayer
        // postOrRun runs at once when already on that looper, and otherwise posts to it.
        if (player != null) Util.postOrRun(Handler(player.applicationLooper)) { player.pause() }
        setPlaying(false)
    }

    fun pausePlayback() = pause()

    fun isPlaying(): Boolean = playing

    fun release() {
        playWhenReady = false
        releaseMedia()
        setPlaying(false)
    }

    private fun releaseMedia() {
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
    }

    private fun setPlaying(value: Boolean) {
        playing = value
        playingLiveData.postValue(value)
    }
}
