/*
 * Each broadcast's action is matched against the four strings below and becomes a PlayerManager
 * call; an unmatched or null action does nothing.
 */
package notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bp.tracker.player.PlayerManager

// Takes the music notification's buttons (package-local broadcasts) to the player
class PlayerActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_PREVIOUS -> PlayerManager.playPrevious()
            // Pause and play both toggle, so the player's current state decides the result, not
            // the button sent.
            ACTION_PAUSE, ACTION_PLAY -> PlayerManager.togglePlayback()
            ACTION_NEXT -> PlayerManager.playNext()
        }
    }

    companion object {
        const val ACTION_PREVIOUS = "com.bp.tracker.player.PREVIOUS"
        const val ACTION_PAUSE = "com.bp.tracker.player.PAUSE"
        const val ACTION_PLAY = "com.bp.tracker.player.PLAY"
        const val ACTION_NEXT = "com.bp.tracker.player.NEXT"
    }
}
