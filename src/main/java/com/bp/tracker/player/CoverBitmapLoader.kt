package com.bp.tracker.player

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bp.tracker.player.PlayerSection.PlayerSectionItem
import com.bp.tracker.player.PlayerSection.PlayerSectionTag
import image.BitmapContinuationTarget
import kotlinx.coroutines.suspendCancellableCoroutine
import playstate.PlaylistState
import display.DisplayUtils

/**
 * Loads the cover art of the current track with Glide and hands the bitmap to the player service.
 */
class CoverBitmapLoader(
    private val service: PlayerService,
    private val playlistState: PlaylistState<PlayerSection, PlayerSectionItem, PlayerSectionTag>
) {

    /**
     * Download and apply the cover art bitmap for the current track in the player state.
     */
    suspend fun loadCover() {
        // Cover URL of the current track
        val coverUrl = playlistState.coverUrl

        // Download the cover as a 74dp bitmap
        val bitmap: Bitmap? = suspendCancellableCoroutine { continuation ->
            val size = 74f
            Glide.with(service).asBitmap().load(coverUrl)
                .override(DisplayUtils.dpToPx(size), DisplayUtils.dpToPx(size))
                .into(BitmapContinuationTarget(continuation))
        }

        if (bitmap != null) {
            // Update the cached bitmap in the service
            service.coverBitmap = bitmap
            // Refresh the notification
            service.updateNotification(null)
        }
    }
}
