package app.story

import appbar.AppBarOffsetListener
import appbar.AppBarOffsetListener.AppBarState
import com.bp.tracker.databinding.ActivityStoryDetailsBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * App bar state listener for the story details screen; no state currently needs handling.
 */
class StoryAppBarListener(private val binding: ActivityStoryDetailsBinding) : AppBarOffsetListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState) {
        when (state) {
            AppBarState.EXPANDED -> {
            }
            AppBarState.COLLAPSED -> {
            }
            else -> { /* ignore */ }
        }
    }
}
