package app.tracker.tasks

import usercenter.init.DispatcherProvider
import com.bp.tracker.ui.viewmodel.BreatheViewModel

class BreatheSoundCoroutine(private val viewModel: BreatheViewModel) {
    suspend fun run() {
        val result = DispatcherProvider.request { fetchSound() }
        if (result.error == null) {
            result.data?.let { viewModel.handleSound(it) }
        }
    }
}
