package app.repository

import usercenter.init.UserPowerManager

object PushRepository {
    suspend fun getFunType(): Pair<FunType, FunTypeScore> {
        val localFn = LocalFunTypeSource.provide(false)
        val remoteFn = RemoteFunTypeSource.provide(false)
        val historyFn = HistoryFunTypeSource.provide(false)
        // 偏好的功能类型，可能为空
        val power = UserPowerManager.funPreference()
        // 分数结果
        var resultScore = when (power) {
            UserPowerManager.FunPreference.HISTORY -> FunType.HISTORY to historyFn
            UserPowerManager.FunPreference.REMOTE -> FunType.REMOTE to remoteFn
            else -> FunType.LOCAL to localFn
        }
        if (power == UserPowerManager.FunPreference.LOCAL && localFn.score != 0) {
            resultScore = FunType.LOCAL to localFn
        } else if (power == UserPowerManager.FunPreference.REMOTE && remoteFn.score != 0) {
            resultScore = FunType.REMOTE to remoteFn
        } else if (power == UserPowerManager.FunPreference.HISTORY && historyFn.score != 0) {
            resultScore = FunType.HISTORY to historyFn
        } else {
            // 按分数选择
            if (localFn.score > remoteFn.score && localFn.score > historyFn.score) {
                resultScore = FunType.LOCAL to localFn
            } else if (remoteFn.score > localFn.score && remoteFn.score > historyFn.score) {
                resultScore = FunType.REMOTE to remoteFn
            } else if (historyFn.score > localFn.score && historyFn.score > remoteFn.score) {
                resultScore = FunType.HISTORY to historyFn
            } else if (localFn.score != 0) {
                resultScore = FunType.LOCAL to localFn
            } else if (remoteFn.score != 0) {
                resultScore = FunType.REMOTE to remoteFn
            } else if (historyFn.score != 0) {
                resultScore = FunType.HISTORY to historyFn
            }
        }
        return resultScore
    }
}
