/*
 * Turns RecyclerView scroll events into calls on a VisibleItemTracker. Each scroll step updates a
 * shared running offset and reports it, and visible positions are dispatched when scrolling stops
 * or after a layout pass.
 */
package com.bp.tracker.callback

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref.IntRef

class NewScrollCallback(
    private val visibilityTracker: VisibleItemTracker,
    private val offsetCounter: IntRef
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            visibilityTracker.dispatchVisibleItems()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The counter is shared by reference, so its other holders see the running total.
        // Subtracting dy makes it negative as content moves up: from 0, dy 30 then 20 gives -50.
        offsetCounter.element -= dy
        val offset = offsetCounter.element
        visibilityTracker.listener.onScrollOffset(dx, offset)
        // RecyclerView reports 0,0 when the visible range changes after a layout calculation
        // rather than a scroll, so items shown without any scroll are still dispatched.
        if (dx == 0 && dy == 0) {
            visibilityTracker.dispatchVisibleItems()
        }
    }
}
