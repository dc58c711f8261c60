/*
 * Logs out by awaiting the view model's logout request. Then, on the main dispatcher, it clears
 * user power, zeroes the user time and posts true.
 */
package app.tracker.tasks

import usercenter.init.UserPowerManager
import com.bp.tracker.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import config.AdFlags

class SettingsLogoutCoroutine(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        viewModel.requestLogout()
        withContext(Dispatchers.Main) {
            UserPowerManager.clear()
            AdFlags.setUserTime(0)
            viewModel.logoutResult.postValue(true)
        }
    }
}
