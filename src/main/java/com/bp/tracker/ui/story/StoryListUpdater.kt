/*
 * Applies a story list to the fragment's adapter and views. The adapter refresh is posted to the
 * RecyclerView's queue, so it runs after update returns. The empty and content layouts switch at
 * once, and only while the fragment still holds a binding.
 */
package com.bp.tracker.ui.story

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bp.tracker.databinding.FragmentStoryBinding

class StoryListUpdater(
    private val adapter: StoryFragment.StoryAdapter,
    private val items: List<StoryFragment.StoryItem>,
    private val recyclerView: RecyclerView,
    private val fragment: StoryFragment
) {
    fun update() {
        adapter.updateItems(items)
        recyclerView.post { adapter.notifyDataSetChanged() }

        val empty = items.isEmpty()
        // The empty view is shown only when there are no stories
        val binding: FragmentStoryBinding? = fragment._binding
        if (binding != null) {
            binding.layoutEmpty.isVisible = empty
            binding.layoutContent.isVisible = !empty
        }
    }
}
