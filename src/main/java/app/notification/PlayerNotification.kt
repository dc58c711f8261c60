/*
 * Builds the music player's notification views from a song item, an optional cover bitmap and an
 * optional subtitle. The four layout factories inflate their own layouts and share
 * bindCommonViews. That method sets the cover, title and subtitle and picks the play or pause icon
 * from PlayerManager's current state. It also wires the previous, play and next buttons to
 * broadcasts built by createPendingIntent. No activity is targeted and the extras are empty, so
 * all interaction goes through those broadcasts.
 */
package app.notification

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.player.PlayerManager
import com.bp.tracker.player.PlayerSection
import notification.NotificationBase
import strings.StringDecoder

class PlayerNotification(
    @JvmField val context: Context,
    @JvmField val songInfo: PlayerSection.PlayerSectionItem?,
    @JvmField val cover: Bitmap?,
    @JvmField val subtitle: String?
) : NotificationBase(context) {
    /**
     * From API 31 on, every PendingIntent must state its mutability, so FLAG_MUTABLE is added
     * there. FLAG_UPDATE_CURRENT lets a rebuilt notification update the extras of an existing
     * matching PendingIntent.
     */
    @JvmField
    val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= 31) {
        PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_MUTABLE)
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    override fun createLayout64(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_music_64)
        bindCommonViews(remoteViews)
        return remoteViews
    }

    override fun getTargetActivity(): Class<out Activity>? = null

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_music_normal)
        bindCommonViews(remoteViews)
        return remoteViews
    }

    override fun createLayoutHead(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_music_head)
        bindCommonViews(remoteViews)
        return remoteViews
    }

    override fun createNormalView31(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_music_normal_31)
        bindCommonViews(remoteViews)
        return remoteViews
    }


    fun createPendingIntent(requestCode: Int, action: String): PendingIntent {
        // Setting the package makes the broadcast explicit to this app; the request codes 0, 1 and
        // 2 keep the three button intents apart.
        return PendingIntent.getBroadcast(context, requestCode, Intent(action).let { intent ->
            intent.setPackage(context.packageName)
        }, pendingIntentFlags)
    }

    fun bindCommonViews(remoteViews: RemoteViews) {
        remoteViews.setImageViewBitmap(R.id.iv_cover, cover)
        // The subtitle text is set only when it is non-null; otherwise tv_sleep is hidden and its
        // text stays as the layout defines.
        remoteViews.setViewVisibility(R.id.tv_sleep, if (subtitle != null) {
            remoteViews.setTextViewText(R.id.tv_sleep, subtitle)
            View.VISIBLE
        } else {
            View.GONE
        })
        remoteViews.setTextViewText(R.id.tv_title, songInfo?.title)
        remoteViews.setImageViewResource(
            R.id.iv_play, if (PlayerManager.isPlaying()) {
                R.drawable.svg_notify_suspend
            } else {
                R.drawable.svg_notify_icon_play
            }
        )
        remoteViews.setOnClickPendingIntent(
            R.id.iv_previous, createPendingIntent(0, StringDecoder.decode("", "")))
        remoteViews.setOnClickPendingIntent(R.id.iv_play, if (PlayerManager.isPlaying()) {
            createPendingIntent(1, StringDecoder.decode("", ""))
        } else {
            createPendingIntent(1, StringDecoder.decode("", ""))
        })
        remoteViews.setOnClickPendingIntent(
            R.id.iv_next, createPendingIntent(2, StringDecoder.decode("", "")))
    }

    override fun createExtras(): Bundle = Bundle()
}
