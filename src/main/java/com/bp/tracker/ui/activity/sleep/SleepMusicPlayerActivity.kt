/*
 * Mirrors the state of the shared PlayerManager and sends taps to it. Three LiveData streams drive
 * the screen: the track state sets the title, the playing state swaps the play/pause icon, and the
 * play mode state shows the mode's name. The title is also set once from getCurrentTrack, so it is
 * filled even before the track state has a value.
 */
package com.bp.tracker.ui.activity.sleep

import action.ClickAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.splash.ActionClickListener
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.story.MusicPlayerTapAction
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.player.PlayerManager
import com.bp.tracker.ui.dialog.MusicPlaylistBottomDialog

// The sleep music player: the playing track, play/pause, previous/next, the play mode and the music timer
class SleepMusicPlayerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_music_player)
        val title = requireViewById<TextView>(R.id.tv_title)
        val play = requireViewById<ImageView>(R.id.iv_play)
        val mode = requireViewById<TextView>(R.id.tv_mode)
        requireViewById<ImageView>(R.id.iv_close).setOnClickListener(ActionClickListener(this, 3))
        play.setOnClickListener { MusicPlayerTapAction(it) }
        requireViewById<ImageView>(R.id.iv_previous).setOnClickListener { PlayerManager.playPrevious() }
        requireViewById<ImageView>(R.id.iv_next).setOnClickListener { PlayerManager.playNext() }
        mode.setOnClickListener { PlayerManager.togglePlayMode() }
        requireViewById<TextView>(R.id.tv_timer).setOnClickListener {
            // Shown with a null tag, so the fragment manager cannot find it later by tag.
            MusicPlaylistBottomDialog().show(supportFragmentManager, null)
        }
        PlayerManager.observeTrackState().observe(this) { title.text = it.track?.name }
        PlayerManager.observePlayingState().observe(this) {
            // true shows the pause icon, false shows the play icon.
            play.setImageResource(if (it) R.drawable.svg_story_pause else R.drawable.svg_story_play)
        }
        // Shows the mode's name property as its text.
        PlayerManager.observePlayModeState().observe(this) { mode.text = it.name }
        title.text = PlayerManager.getCurrentTrack()?.name
    }

    companion object {
        /**
         * The source action is stored by its name under the "from" extra.
         */
        fun start(activity: Activity, from: ClickAction) =
            activity.startActivity(Intent(activity, SleepMusicPlayerActivity::class.java).putExtra("from", from.name))
    }
}
