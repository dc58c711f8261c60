package app.story

import android.view.View
import com.bp.tracker.player.PlayerManager

/**
 * Click action that toggles playback in the player manager.
 */
val MusicPlayerTapAction: (View) -> Unit = {
    PlayerManager.togglePlayback()
}
