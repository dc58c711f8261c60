/*
 * Reads the current score from the push repository and toggles the tracker header to match,
 * showing the empty view only when the score is zero.
 */
package app.tracker.refresh

import androidx.core.view.isVisible
import com.bp.tracker.databinding.FragmentTrackerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.PushRepository

class TrackerHeadRefresher(private val binding: FragmentTrackerBinding) {
    suspend fun refreshHead() {
        val funType = PushRepository.getFunType()
        // View changes are switched onto the main thread.
        withContext(Dispatchers.Main) {
            binding.emptyView.isVisible = funType.second.score == 0
            binding.scoreView.isVisible = funType.second.score != 0
            binding.scoreDetailView.isVisible = funType.second.score != 0
            // A zero score also blocks swiping between pager pages.
            binding.viewPager.isUserInputEnabled = funType.second.score != 0
        }
    }
}
