/*
 * Mirrors ExoPlayer state into the news detail screen. Play and pause update the adapter's voice
 * row and swap the pause and play buttons, and readiness reports the track length. Every update
 * targets the position in activity.voiceIndex, so that index must point at the voice row before
 * playback events arrive.
 */
package i4

import android.view.View
import com.bp.tracker.databinding.ActivityNewsDetailsBinding
import com.bp.tracker.model.VoiceAction
import com.bp.tracker.model.VoiceBean
import com.bp.tracker.ui.activity.news.NewsDetailsActivity
import com.google.android.exoplayer2.Player

class NewsPlayerListener(
    val activity: NewsDetailsActivity
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // Each start of playback posts the progress runnable once, one second later; a pause does
        // not remove it here.
        if (isPlaying) { activity.handler.postDelayed(activity.progressRunnable, 1000); activity.adapter().notifyItemChanged(activity.voiceIndex, VoiceBean(VoiceAction.PLAY)) } else activity.adapter().notifyItemChanged(activity.voiceIndex, VoiceBean(VoiceAction.PAUSE))
        (activity.binding() as ActivityNewsDetailsBinding).pauseView.visibility = if (isPlaying) View.VISIBLE else View.GONE
        (activity.binding() as ActivityNewsDetailsBinding).playView.visibility = if (isPlaying) View.GONE else View.VISIBLE
    }
    /**
     * Duration is turned into whole seconds by integer division, e.g. 95500 ms gives 95; with no
     * player it is 0.
     */
    override fun onPlaybackStateChanged(playbackState: Int) { super.onPlaybackStateChanged(playbackState); if (playbackState == Player.STATE_READY) { activity.adapter().notifyItemChanged(activity.voiceIndex, VoiceBean(((activity.player?.duration ?: 0L) / 1000).toInt(), VoiceAction.INIT)) } }
}
