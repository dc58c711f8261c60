/*
 * Attaches an empty NewsAdapter to a RecyclerView shown in an activity, calls
 * VisibleItemTracker.dispatchVisibleItems once, and records each list its listener receives.
 */
package com.bp.tracker.callback

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bp.tracker.ui.adapter.NewsAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The positions in sight of a list that is still empty: none (no -1)
@RunWith(RobolectricTestRunner::class)
class VisibleItemTrackerTest {

    @Test
    fun emptyListHasNoVisiblePositions() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With no items the layout manager has no child rows, the case where its first-visible
        // lookup gives -1.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = NewsAdapter() }
        activity.setContentView(list)
        val seen = ArrayList<List<Int>>()
        VisibleItemTracker(list, object : VisibleItemTracker.VisibleRangeListener {
            override fun onVisibleItems(positions: List<Int>) { seen += positions }
            override fun onScrollOffset(dx: Int, offset: Int) {}
        }).dispatchVisibleItems()
        // One dispatch gives exactly one callback, holding an empty list rather than -1; the
        // scroll callback is left empty.
        assertEquals(listOf(emptyList<Int>()), seen)
    }
}
