/*
 * Shows a play or pause icon that follows a local playing flag. The flag is seeded from
 * PlayerManager when the view is built and flipped on each play. Clicks go through
 * ActionClickListener, and onPlayClicked both toggles the player and redraws the icon.
 */
package com.bp.tracker.ui.fragment.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.listeners.ActionClickListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.player.PlayerManager
import com.bp.tracker.player.PlayerSection

// The home page's sleep music play/pause control
class PlayControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var playing = false
    val currentItem: PlayerSection.PlayerSectionItem? get() = PlayerManager.getCurrentTrack()
    /**
     * Fills the frame. Kotlin runs property initializers and init blocks in declaration order, so
     * the icon exists before init calls showState.
     */
    private val icon = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    init {
        playing = PlayerManager.isPlaying()
        showState()
        setOnClickListener(ActionClickListener(this, 4))
    }

    fun onPlayClicked(wasPlaying: Boolean) {
        PlayerManager.togglePlayback()
        // Becomes the inverse of the value passed in, not a fresh read from PlayerManager.
        playing = !wasPlaying
        showState()
    }

    fun togglePlay(item: PlayerSection.PlayerSectionItem?) {
        // A null item leaves both the player and the icon unchanged.
        if (item != null) onPlayClicked(playing)
    }

    private fun showState() = icon.setImageResource(if (playing) R.drawable.svg_story_pause else R.drawable.svg_story_play)
}
