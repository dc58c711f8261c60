/*
 * Builds a BaseQuickAdapter holding a, b and c, an observer that logs each notification as a short
 * string, and an AsyncDiffer. The differ diffs on a single-thread executor using an equality-based
 * item callback. Each test submits lists, then settle waits for the background queue and drains
 * the main looper. Only then does it assert on adapter.data and the logged changes.
 */
package app.diff

import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

// Job: a new list is diffed off the main thread and its changes dispatched to the adapter on the main thread.
@RunWith(RobolectricTestRunner::class)
class AsyncDifferTest {

    /**
     * A single thread runs tasks in submission order, and settle relies on that: a task queued
     * after the diffs finishes only once they have.
     */
    private val background = Executors.newSingleThreadExecutor()
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mutableListOf("a", "b", "c")) {
        override fun convert(holder: BaseViewHolder, item: String) {}
    }
    private val changes = mutableListOf<String>()
    private val differ = AsyncDiffer(adapter, AsyncDifferConfig(background, object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }))

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // The log holds "all" for a full refresh, "+n" for an insert at n and "-n" for a
            // removal at n. Moves and item changes are not logged.
            override fun onChanged() { changes += "all" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "+$positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "-$positionStart" }
        })
    }

    private fun settle() {
        // An empty task on the same thread completes only after every diff queued before it. The 5
        // s limit makes a stuck diff throw a timeout instead of hanging the run.
        background.submit {}.get(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newListIsDispatchedAsItemChangesOnTheMainThread() {
        var committedOn: Looper? = null
        differ.submitList(mutableListOf("a", "c", "d")) { committedOn = Looper.myLooper() }
        settle()
        assertEquals(listOf("a", "c", "d"), adapter.data)
        // Going from a, b, c to a, c, d inserts d at 3 and removes b at 1. The assertion also
        // fixes the order: the insert is dispatched before the removal.
        assertEquals(listOf("+3", "-1"), changes)
        // The commit callback must run on the main looper even though the diff ran on the
        // background thread.
        assertSame(Looper.getMainLooper(), committedOn)
    }

    @Test
    fun onlyTheNewestOfTwoListsIsApplied() {
        differ.submitList(mutableListOf("x"))
        differ.submitList(mutableListOf("a", "b"))
        settle()
        assertEquals(listOf("a", "b"), adapter.data)
        // Going from a, b, c to a, b removes c at position 2 and nothing else. The list x leaves
        // no trace in the log, so it was never dispatched.
        assertEquals(listOf("-2"), changes)
    }
}
