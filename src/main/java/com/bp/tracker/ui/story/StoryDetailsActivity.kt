/*
 * Opens from start() with three string extras: the title, the cover URL and the track list as
 * JSON, which onCreate turns back into MusicData for RvAdapter. The cover loads through Glide with
 * a listener that hands both outcomes to StoryImageLoadListener. The bottom-sheet player starts
 * hidden, and handleItemClick collapses it into view when a track is tapped. PlayerManager's
 * playing and track LiveData are observed with this activity as owner. The first swaps the play
 * icon. The second sets the sheet title and rebinds every row, so the marked track follows
 * playback.
 */
package com.bp.tracker.ui.story

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.story.BottomSheetCollapseAction
import app.story.BottomSheetToggleAction
import app.story.MusicPlayerTapAction
import app.story.OpenSleepMusicAction
import app.story.StoryAppBarListener
import app.story.StoryImageLoadListener
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityStoryDetailsBinding
import com.bp.tracker.network.entity.resp.MusicData
import com.bp.tracker.player.PlayerManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// A sleep story: its cover and title, its tracks (a tap plays them in the bottom-sheet player), and a way to the
// sleep music player
class StoryDetailsActivity : AppCompatActivity() {
    /**
     * Set at the top of onCreate; handleItemClick reads tvTitle from it.
     */
    lateinit var binding: ActivityStoryDetailsBinding
    val adapter = RvAdapter(this)
    /**
     * Assigned in onCreate and read by handleItemClick, so that call must come after onCreate.
     */
    lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = intent.getStringExtra(EXTRA_TITLE)
        // A missing extra becomes "[]", which parses to an empty list. The TypeToken keeps
        // MusicData as the element type.
        adapter.items = Gson().fromJson(intent.getStringExtra(EXTRA_MUSIC) ?: "[]", object : TypeToken<List<MusicData>>() {}.type)
        val imageListener = StoryImageLoadListener(this, binding)
        Glide.with(this).load(intent.getStringExtra(EXTRA_COVER)).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                imageListener.onLoadFailed(e)
                // false lets Glide still pass the result on to ivCover; true would stop the target
                // from being updated.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                imageListener.onResourceReady(resource)
                return false
            }
        }).into(binding.ivCover)
        binding.appBar.addOnOffsetChangedListener(StoryAppBarListener(binding))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        sheetBehavior = BottomSheetBehavior.from(binding.layoutPlayer.root)
        // Hidden until a track is tapped.
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        sheetBehavior.addBottomSheetCallback(StoryDetailsSheetCallback(this))
        val toggle = BottomSheetToggleAction(sheetBehavior)
        val collapse = BottomSheetCollapseAction(sheetBehavior)
        val open = OpenSleepMusicAction(this)
        binding.layoutPlayer.ivToggle.setOnClickListener { toggle(it) }
        binding.layoutPlayer.ivClose.setOnClickListener { collapse(it) }
        binding.layoutPlayer.ivPlay.setOnClickListener { MusicPlayerTapAction(it) }
        binding.tvMusic.setOnClickListener { open(it) }
        PlayerManager.observePlayingState().observe(this) {
            binding.layoutPlayer.ivPlay.setImageResource(if (it) R.drawable.svg_story_pause else R.drawable.svg_story_play)
        }
        PlayerManager.observeTrackState().observe(this) {
            binding.layoutPlayer.tvTitle.text = it.track?.name
            // Every row is rebound because each row's mark is worked out in onBindViewHolder, and
            // both the old and the new playing rows change.
            adapter.notifyDataSetChanged()
        }
    }

    // The story's tracks; the one playing is marked
    class RvAdapter(val activity: StoryDetailsActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<MusicData> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 32, 48, 32) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val music = items[position]
            (holder.itemView as TextView).text = music.name
            // Marked only while playback runs and the current track's id equals this item's id as
            // a string, so a paused track is unmarked.
            holder.itemView.isSelected = PlayerManager.isPlaying() && PlayerManager.getCurrentTrack()?.id == music.id.toString()
            // The position is read when the click happens, not captured at bind time, so it
            // follows the row's current place in the adapter.
            holder.itemView.setOnClickListener { handleItemClick(activity, this, holder.bindingAdapterPosition) }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_COVER = "cover"
        private const val EXTRA_MUSIC = "music"

        /**
         * The tracks travel as a Gson JSON string, which onCreate reads back with the matching
         * TypeToken.
         */
        fun start(context: Context, story: StoryFragment.StoryItem) = context.startActivity(
            Intent(context, StoryDetailsActivity::class.java).putExtra(EXTRA_TITLE, story.title)
                .putExtra(EXTRA_COVER, story.coverUrl).putExtra(EXTRA_MUSIC, Gson().toJson(story.music))
        )

        // Plays the story's tracks from the tapped one and shows the player
        fun handleItemClick(activity: StoryDetailsActivity, adapter: RvAdapter, position: Int) {
            // The playlist holds all the adapter's items and is named with the title shown on
            // screen. Play starts at the tapped position: tapping the third row starts at index 2.
            PlayerManager.playPlaylist(PlayerManager.createPlaylist(null, activity.binding.tvTitle.text.toString(), adapter.items), position)
            activity.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // Rebinds the rows at once, so the mark moves without waiting for the track LiveData.
            adapter.notifyDataSetChanged()
        }
    }
}
