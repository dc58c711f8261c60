/*
 * Fetches the app version, stamps the check time, then posts the version to the view model on the
 * main dispatcher.
 */
package app.tracker.tasks

import config.AdFlags
import com.bp.tracker.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckUpdateCoroutine(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        // On a null version this returns before the check time is recorded.
        val result = viewModel.repository.getVersion() ?: return
        AdFlags.setLastCheckVersionTime(System.currentTimeMillis())
        withContext(Dispatchers.Main) { viewModel.versionData.postValue(result) }
    }
}
