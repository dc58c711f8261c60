/*
 * Waits startTime milliseconds, then fetches the user's power record through the API. It then
 * either updates UserPowerManager or hands the record to the callback. With no callback, stored
 * power changes only when VIP status flipped or a purchase happened. Failures reach the callback
 * as null.
 */
package pay

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.Logger
import api.RepositoryHelper
import usercenter.init.UserPowerManager

object VipStatusRequest {

    suspend fun doVipStatusRequest(
        scope: CoroutineScope,
        startTime: Long,
        callback: BillingHelper.Callback?,
        oldVip: Boolean,
        purchased: Boolean
    ) {
        delay(startTime)

        val result = runCatching {
            // 获取用户信息
            RepositoryHelper.api.fetchUserPower(
            )
        }

        result.onSuccess { resp ->
            if (callback == null && resp.data != null) {
                val power = resp.data!!
                val userPower = power.userPower
                val newVip = userPower.isVip == 1

                // Example: oldVip=false and isVip=1 give newVip=true, so the stored power is
                // refreshed even without a purchase.
                if (oldVip != newVip || purchased) {
                    UserPowerManager.updateUserPower(userPower, purchased)
                    SystemClock.elapsedRealtime()
                    return@onSuccess
                }

            }

            // Reached when a callback exists, when data is null, or when nothing changed. With a
            // null callback it does nothing.
            callback?.onResult(resp.data?.userPower)
        }

        result.onFailure { throwable ->
            throwable.message?.let { msg -> Logger.d(msg, "") }
            throwable.printStackTrace()
            callback?.onResult(null)
        }
    }

}
