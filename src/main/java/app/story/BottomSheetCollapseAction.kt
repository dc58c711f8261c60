/*
 * Click handler that hides the bottom sheet by setting its behavior to the hidden state, whatever
 * state it was in.
 */
package app.story

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Hides the bottom sheet.
 */
class BottomSheetCollapseAction(private val sheetBehavior: BottomSheetBehavior<LinearLayout>) : (View) -> Unit {
    override fun invoke(view: View) {
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
