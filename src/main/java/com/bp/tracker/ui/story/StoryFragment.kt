/*
 * Shows stories as a vertical list of plain text rows, one per StoryItem title, and a tap on a row
 * opens StoryDetailsActivity for that item. The fragment keeps one StoryAdapter for its whole
 * life. onCreateView stores the binding in _binding, and onDestroyView clears it. showStories
 * passes a new list to StoryListUpdater, which fills the adapter and switches between the empty
 * and content layouts. showStories needs the view to exist: while _binding is null, the !! throws.
 */
package com.bp.tracker.ui.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.exoplayer2.d.PairDispatchRunnable
import com.bp.tracker.databinding.FragmentStoryBinding
import com.bp.tracker.network.entity.resp.MusicData

// The sleep stories list: a tap opens the story; an empty view shows when there are none
class StoryFragment : Fragment() {
    var _binding: FragmentStoryBinding? = null
    val binding: FragmentStoryBinding? get() = _binding
    val adapter = StoryAdapter(this)

    class StoryItem(val title: String?, val coverUrl: String?, val music: ArrayList<MusicData>)

    class StoryAdapter(val fragment: StoryFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<StoryItem>()

        // Replaces the list without notifying the RecyclerView, so a caller must trigger the
        // refresh itself, as StoryListUpdater does by posting notifyDataSetChanged.
        fun updateItems(list: List<StoryItem>) {
            items.clear()
            items.addAll(list)
        }

        fun attachRecyclerView(recyclerView: RecyclerView) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = this
        }

        // Each row is a bare TextView built in code, and its padding values are raw pixels, not
        // dp.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 32, 48, 32) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = item.title
            // The listener captures the item bound at this position, so a recycled row opens
            // whatever item it was bound to last.
            holder.itemView.setOnClickListener { StoryDetailsActivity.start(it.context, item) }
        }

        override fun getItemCount() = items.size
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStoryBinding.inflate(inflater, container, false)
        _binding = binding
        PairDispatchRunnable(adapter, this, 4).run()
        return binding.root
    }

    fun showStories(items: List<StoryItem>) = StoryListUpdater(adapter, items, _binding!!.recyclerView, this).update()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
