/*
 * Detects taps on treatment list rows by storing the touch-down point in the adapter and comparing
 * it on touch-up, and never consumes events.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import com.bp.tracker.ui.activity.medication.TreatmentListActivity
import kotlin.math.abs

class TreatmentTouchListener(
    private val adapter: TreatmentListActivity.RvAdapter,
    private val onTap: () -> Unit
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            adapter.downX = event.x.toInt()
            adapter.downY = event.y.toInt()
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // A tap needs a non-zero view id and at most 5 px of movement per axis: down (100,
            // 200) then up (103, 196) passes, but up at (107, 200) does not.
            val tapped = view.id != 0
                    && abs(adapter.downX - event.x) <= 5f
                    && abs(adapter.downY - event.y) <= 5f
            if (tapped) {
                onTap()
            }
        }
        // Returning false leaves the event to the view's own click and scroll handling.
        return false
    }
}
