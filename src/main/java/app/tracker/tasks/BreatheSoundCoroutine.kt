/*
 * Fetches the sound through RepositoryHelper and hands it to the view model only on success with
 * non-null data.
 */
package app.tracker.tasks

import api.RepositoryHelper
import com.bp.tracker.ui.viewmodel.BreatheViewModel

class BreatheSoundCoroutine(private val viewModel: BreatheViewModel) {
    suspend fun run() {
        val result = RepositoryHelper.request { fetchSound() }
        if (result.error == null) {
            result.data?.let { viewModel.handleSound(it) }
        }
    }
}
