/*
 * Connects RewardListener's background launch to RewardCallbackCoroutine, which has to run on the
 * main dispatcher.
 */
package ads

import adcallback.RewardCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Waits briefly, then delivers the reward result on the main thread.
suspend fun RewardDelayCoroutine(
    rewardFlag: Ref.BooleanRef,
    timer: AdManager,
    callback: RewardCallback,
    rewardTime: Ref.LongRef,
    reward: Double,
    callbackRef: Ref.ObjectRef<Runnable>
) {
    // Suspends for 300 ms before the flag is read, so rewardFlag reflects any update made during
    // that window.
    delay(300)
    withContext(Dispatchers.Main) {
        RewardCallbackCoroutine(rewardFlag, timer, callback, rewardTime, reward, callbackRef)
    }
}
