/*
 * Turns an app bar's vertical offsets into three states and calls onStateChanged only when the
 * state differs from the last one, so a subclass sees each transition once.
 */
package appbar

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

// Tells when an app bar becomes fully expanded, fully collapsed, or in between
abstract class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {
    enum class AppBarState { EXPANDED, COLLAPSED, IDLE }

    /**
     * Starts as IDLE, so a bar that begins partly scrolled reports nothing until it reaches either
     * end.
     */
    private var current = AppBarState.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> AppBarState.EXPANDED
            // While collapsing, the offset is negative. With a scroll range of 300, an offset of
            // -300 gives COLLAPSED and -150 gives IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarState.COLLAPSED
            else -> AppBarState.IDLE
        }
        if (state != current) {
            current = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState)
}
