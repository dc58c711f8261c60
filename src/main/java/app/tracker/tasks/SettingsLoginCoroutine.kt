/*
 * Signs in with a third-party account and updates the shared user state. On the main dispatcher,
 * an error, a missing response or missing data posts (false, false) to loginResult. On success the
 * stored user info is replaced, the analytics token is set to the user id and power is updated.
 * When the account changed, the user tag and remote config are also reset before (true, changed)
 * is posted.
 */
package app.tracker.tasks

import usercenter.init.UserPowerManager
import app.analytics.AnalyticsManager
import com.bp.tracker.model.ThirdLogin
import com.bp.tracker.network.entity.req.ThirdLoginReq
import com.bp.tracker.ui.viewmodel.SettingsViewModel
import remote.ConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.RepositoryHelper
import config.AdFlags

class SettingsLoginCoroutine(private val thirdLogin: ThirdLogin, private val token: String, private val viewModel: SettingsViewModel) {
    suspend fun run() {
        val result = RepositoryHelper.request {
            loginByThird(ThirdLoginReq(thirdLogin.type, thirdLogin.accountId, token))
        }
        val response = result.response
        val error = result.error
        withContext(Dispatchers.Main) {
            if (error != null || response == null || response.data == null) {
                viewModel.loginResult.postValue(Pair(false, false))
            } else {
                // The null check in the branch above guarantees data is present here.
                val data = response.data!!
                // true when no account was stored or the stored one differs from the signed-in one
                val changed =
                    UserPowerManager.userInfo().model?.user?.id == null || UserPowerManager.userInfo().model?.user?.id != data.user.id
                // Read before the model is replaced, so updatePower receives the power held under
                // the previous user state.
                val power = UserPowerManager.hasPower()
                UserPowerManager.userInfo().login = true
                UserPowerManager.userInfo().model = data
                UserPowerManager.userInfo().thirdLogin = thirdLogin
                AnalyticsManager.instance.token = data.user.id.toString()
                UserPowerManager.updatePower(power, false)
                if (changed) {
                    AdFlags.setUserTag("")
                    ConfigManager.refresh()
                }
                viewModel.loginResult.postValue(Pair(true, changed))
            }
        }
    }
}
