/*
 * Click handler that moves the bottom sheet between its collapsed and half-expanded states.
 */
package app.story

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Toggles the bottom sheet: half-expands it when collapsed, otherwise collapses it.
 */
class BottomSheetToggleAction(private val sheetBehavior: BottomSheetBehavior<LinearLayout>) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only a collapsed sheet half-expands. Any other state, including hidden or fully
        // expanded, goes to collapsed.
        if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        } else {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
