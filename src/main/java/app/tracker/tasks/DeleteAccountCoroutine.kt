/*
 * Requests account deletion; on success with data it clears local state in a background coroutine
 * and signals deletion, while an error shows a toast.
 */
package app.tracker.tasks

import androidx.lifecycle.viewModelScope
import api.RepositoryHelper
import usercenter.init.UserPowerManager
import config.AdFlags
import com.blankj.utilcode.util.ToastUtils
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.ui.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteAccountCoroutine(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        val result = RepositoryHelper.request { deleteAccount() }
        if (result.error == null && result.data != null) {
            // Launched in viewModelScope on Dispatchers.Default, so run returns without waiting
            // for the cleanup to finish.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                viewModel.clearLocalData()
                UserPowerManager.reset()
                AdFlags.setAccountTime(0L)
                viewModel.accountDeleted.postValue(true)
            }
        }
        // A reply with no error but null data triggers neither branch.
        if (result.error != null) {
            ToastUtils.showShort(R.string.blood_pressure_Reward_Toast)
        }
    }
}
