/*
 * Shows music tracks handed in from outside through setMusic, which stores the category and
 * replaces the rows. The RecyclerView is built in code. Taps are taken on each row's text view and
 * passed to a callback that gets the adapter and this fragment. currentCategory and hostActivity
 * give code outside the class the stored category and the activity.
 */
package com.bp.tracker.ui.activity.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.health.platform.client.impl.SwitchingCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.network.entity.resp.MusicCategory
import com.bp.tracker.network.entity.resp.MusicData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// The tracks of a sleep music category; a tap plays the category from that track and opens the player
class SleepMusicListFragment : Fragment() {
    val musicAdapter = MusicAdapter()
    /**
     * Null until setMusic runs, and it stays null when the caller passes null, as
     * SleepAidsActivity does.
     */
    private var category: MusicCategory? = null

    fun currentCategory(): MusicCategory? = category

    fun hostActivity() = requireActivity()

    fun setMusic(category: MusicCategory?, list: List<MusicData>) {
        this.category = category
        // Each MusicData becomes one row, in the same order; an empty list clears the rows.
        musicAdapter.setList(list.map { MusicItem(it) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = musicAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only a row's tv_text view takes taps, and it must be registered for the child click
        // listener to fire.
        musicAdapter.addChildClickViewIds(R.id.tv_text)
        musicAdapter.setOnItemChildClickListener(SwitchingCallback(musicAdapter, this, 10))
    }

    // A row: a track (or, without one, a row that plays nothing)
    class MusicItem(val music: MusicData?)

    class MusicAdapter : BaseQuickAdapter<MusicItem, BaseViewHolder>(R.layout.item_news_detail_text) {
        override fun convert(holder: BaseViewHolder, item: MusicItem) {
            // A row without a track shows a null name, so the text is empty.
            holder.setText(R.id.tv_text, item.music?.name)
        }
    }
}
