package app.tracker.refresh

import androidx.core.view.isVisible
import com.bp.tracker.databinding.FragmentTrackerBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.FunType
import app.repository.FunTypeScore
import app.repository.PushRepository

class TrackerHeadRefresher(private val binding: FragmentTrackerBinding) {
    suspend fun refreshHead() {
        val funType = Ref.ObjectRef<Pair<FunType, FunTypeScore>>()

        funType.element = PushRepository.getFunType()
        withContext(Dispatchers.Main) {
            binding.emptyView.isVisible = funType.element.second.score == 0
            binding.scoreView.isVisible = funType.element.second.score != 0
            binding.scoreDetailView.isVisible = funType.element.second.score != 0
            binding.viewPager.isUserInputEnabled = funType.element.second.score != 0
        }
    }
}
