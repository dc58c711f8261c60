/*
 * Picks which of blood pressure, heart rate or blood sugar to push. It takes the user's preference
 * first and falls back to the three scores only when the preferred type's score is 0.
 */
package app.repository

import usercenter.init.UserPowerManager

object PushRepository {
    /**
     * Each source is asked for its score once per call. The returned pair's type always matches
     * the score object beside it.
     */
    suspend fun getFunType(): Pair<FunType, FunTypeScore> {
        val bloodPressureScore = BloodPressureFunTypeSource.provide(false)
        val heartRateScore = HeartRateFunTypeSource.provide(false)
        val bloodSugarScore = BloodSugarFunTypeSource.provide(false)
        // 偏好的功能类型，可能为空
        val power = UserPowerManager.funPreference()
        // 分数结果
        var resultScore = when (power) {
            // This preset is only the result when every branch below leaves it unchanged. For
            // example, with HISTORY and all three scores at 0, blood sugar is returned with score
            // 0. LOCAL and a null preference go to the else case.
            UserPowerManager.FunPreference.HISTORY -> FunType.BLOOD_SUGAR to bloodSugarScore
            UserPowerManager.FunPreference.REMOTE -> FunType.HEART_RATE to heartRateScore
            else -> FunType.BLOOD_PRESSURE to bloodPressureScore
        }
        // A preference applies only when its type has a nonzero score. With REMOTE and a
        // heart-rate score of 0, selection falls through to the score comparison.
        if (power == UserPowerManager.FunPreference.LOCAL && bloodPressureScore.score != 0) {
            resultScore = FunType.BLOOD_PRESSURE to bloodPressureScore
        } else if (power == UserPowerManager.FunPreference.REMOTE && heartRateScore.score != 0) {
            resultScore = FunType.HEART_RATE to heartRateScore
        } else if (power == UserPowerManager.FunPreference.HISTORY && bloodSugarScore.score != 0) {
            resultScore = FunType.BLOOD_SUGAR to bloodSugarScore
        } else {
            // 按分数选择
            if (bloodPressureScore.score > heartRateScore.score && bloodPressureScore.score > bloodSugarScore.score) {
                resultScore = FunType.BLOOD_PRESSURE to bloodPressureScore
            } else if (heartRateScore.score > bloodPressureScore.score && heartRateScore.score > bloodSugarScore.score) {
                resultScore = FunType.HEART_RATE to heartRateScore
            } else if (bloodSugarScore.score > bloodPressureScore.score && bloodSugarScore.score > heartRateScore.score) {
                resultScore = FunType.BLOOD_SUGAR to bloodSugarScore
            } else if (bloodPressureScore.score != 0) {
                resultScore = FunType.BLOOD_PRESSURE to bloodPressureScore
            } else if (heartRateScore.score != 0) {
                resultScore = FunType.HEART_RATE to heartRateScore
            } else if (bloodSugarScore.score != 0) {
                resultScore = FunType.BLOOD_SUGAR to bloodSugarScore
            }
        }
        return resultScore
    }
}
