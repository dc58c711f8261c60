package com.bp.tracker.callback

import androidx.recyclerview.widget.RecyclerView
import ref.IntRef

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
        offsetCounter.value -= dy
        val offset = offsetCounter.value
        visibilityTracker.listener.onScrollOffset(dx, offset)
        if (dx == 0 && dy == 0) {
            visibilityTracker.dispatchVisibleItems()
        }
    }
}
