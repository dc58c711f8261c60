/*
 * Settles a reward ad's outcome: when the shared revenue flag is set it reports the reward to the
 * callback, otherwise it runs the fallback runnable held in callbackRef.
 */
package ads

import adcallback.RewardCallback
import strings.StringDecoder
import util.IdGenerator
import logging.Logger
import kotlin.jvm.internal.Ref

suspend fun RewardCallbackCoroutine(
    rewardFlag: Ref.BooleanRef,
    timer: AdManager,
    callback: RewardCallback,
    rewardTime: Ref.LongRef,
    reward: Double,
    callbackRef: Ref.ObjectRef<Runnable>
) {
    if (rewardFlag.element) {
        Logger.log(StringDecoder.decode("", ""), timer.logTag)
        val cb = callback

        val rewarded = rewardFlag.element
        val adId = IdGenerator.generate()
        val time = rewardTime.element
        cb.onAdRewarded(adId - time, reward)
        callback.onReward()
    } else {
        // The fallback path, taken when onAdRevenue never set rewardFlag for this show.
        callbackRef.element.run()
    }
}
