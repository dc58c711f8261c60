/*
 * Keeps the story player's bottom sheet and its title bar in step with the sheet's state. Dragging
 * fades the title bar in, the collapsed and expanded states fix its alpha and toggle icon, and
 * hiding the sheet releases the player.
 */
package com.bp.tracker.ui.story

import android.view.View
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.databinding.ActivityStoryDetailsBinding
import com.bp.tracker.player.PlayerManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.max

class StoryDetailsSheetCallback(
    private val activity: StoryDetailsActivity
): BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when(newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {//折叠时
                // Collapsed hides the title bar fully and shows the icon for opening the sheet
                // again.
                activity.binding.layoutPlayer.viewTitleBar.alpha = 0F
                activity.binding.layoutPlayer.ivToggle.setImageResource(R.drawable.svg_ic_music_sleep)
            }
            BottomSheetBehavior.STATE_EXPANDED -> {//展开时
                activity.binding.layoutPlayer.viewTitleBar.alpha = 1F
                activity.binding.layoutPlayer.ivToggle.setImageResource(R.drawable.svg_icon_line_arrow_lower_small)
            }
            BottomSheetBehavior.STATE_HIDDEN -> {//关闭时
                // The player is released first, then the adapter is told its data changed, so its
                // rows are rebound after the release.
                PlayerManager.releasePlayer()
                activity.adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // A negative offset, while the sheet moves toward hidden, clamps to 0; offset 0.25 gives
        // 0.45, and alpha reaches 1 at about 0.56.
        activity.binding.layoutPlayer.viewTitleBar.alpha = max(0F, slideOffset) * 1.8F
    }
}
