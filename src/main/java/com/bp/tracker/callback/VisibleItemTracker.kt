/*
 * Works out which adapter positions a RecyclerView shows and hands them to a VisibleRangeListener.
 * dispatchVisibleItems reads the first and last visible positions from the layout manager and
 * passes them to collectVisiblePositions. That method builds the list and calls the listener once
 * per dispatch.
 */
package com.bp.tracker.callback

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VisibleItemTracker(
    val recyclerView: RecyclerView,
    val listener: VisibleRangeListener
) {

    interface VisibleRangeListener {
        fun onVisibleItems(positions: List<Int>)
        fun onScrollOffset(dx: Int, offset: Int)
    }

    /**
     * While this is false, every non-negative position between first and last is reported without
     * checking on-screen rectangles.
     */
    private val checkGlobalVisibility = false

    fun dispatchVisibleItems() {
        // With no layout manager attached, nothing is dispatched, not even an empty list.
        val lm = recyclerView.layoutManager ?: return
        when (lm) {
            is LinearLayoutManager -> {
                val first = lm.findFirstVisibleItemPosition()
                val last = lm.findLastVisibleItemPosition()
                collectVisiblePositions(first, last, lm)
            }

            is GridLayoutManager -> {
                val first = lm.findFirstVisibleItemPosition()
                val last = lm.findLastVisibleItemPosition()
                collectVisiblePositions(first, last, lm)
            }

        }
    }

    fun collectVisiblePositions(first: Int, last: Int, manager: LinearLayoutManager) {
        val out = mutableListOf<Int>()
        // Both ends are inclusive, so first 3 and last 6 give [3, 4, 5, 6]. When both are -1, the
        // single -1 is skipped and an empty list goes out.
        for (position in first..last) {
            // no position (-1) while the list is empty
            if (position < 0) continue
            if (checkGlobalVisibility) {
                val view = manager.findViewByPosition(position) ?: continue
                // getGlobalVisibleRect returns false when no part of the view is on screen, so
                // that position is dropped.
                if (!view.getGlobalVisibleRect(Rect())) continue
                out += position
            } else {
                out += position
            }
        }
        listener.onVisibleItems(out)
    }


    /**
     * Ignores both callbacks, for a tracker that needs a listener but has nothing to notify.
     */
    class NoOpListener : VisibleRangeListener {
        override fun onVisibleItems(positions: List<Int>) = Unit
        override fun onScrollOffset(dx: Int, offset: Int) = Unit
    }
}
