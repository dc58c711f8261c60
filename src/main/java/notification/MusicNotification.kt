package notification

import android.content.Context
import android.graphics.Bitmap
import app.notification.PlayerNotification
import com.bp.tracker.model.PushObject
import com.bp.tracker.player.PlayerSection

// The music player's control notification (PlayerNotification): the track, its cover and the sleep-timer line
object MusicNotification {
    val notificationId: Int = PushObject.PLAYER.notifyId

    fun show(context: Context, track: PlayerSection.PlayerSectionItem?, cover: Bitmap?, subtitle: String?) =
        PlayerNotification(context, track, cover, subtitle).showNotification(PushObject.PLAYER, false)
}
