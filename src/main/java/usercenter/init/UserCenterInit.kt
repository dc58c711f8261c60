/*
 * Calls the user-center init API and, on success, stores the response as the logged-in user,
 * reports the login change and refreshes remote config.
 */
package usercenter.init

import api.RepositoryHelper
import com.bp.tracker.network.entity.req.InitReq
import remote.ConfigManager

class UserCenterInit(private val onDone: (() -> Unit)?) {

    suspend fun initUserCenter() {
        val result = RepositoryHelper.request { api ->
            api.init(InitReq(0))
        }
        // Only an error-free response with data updates the user. Every other outcome reaches the
        // second check, so onDone runs once on each path.
        if(result.error == null) {
            result.data?.let { resp ->
                UserPowerManager.run {
                    // login state before this response is applied
                    val preState = isLoggedIn()
                    userInfo().apply {
                        login = true
                        model = resp
                        // Time of this successful request, in epoch milliseconds.
                        lastReqTime = System.currentTimeMillis()
                    }
                    onLoginChanged(preState, false)
                    ConfigManager.instance.refresh()
                    onDone?.invoke()
                }
            }
        }
        // a failed request still completes the caller's callback
        if(result.error != null || result.data == null) {
            onDone?.invoke()
        }
    }
}
