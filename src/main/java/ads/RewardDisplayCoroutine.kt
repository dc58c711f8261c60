/*
 * Runs on the main thread once RewardProgressTask sees progress reach 100. It hides the loading
 * dialog, posts the listener runnable after callbackTime milliseconds, asks the reward wrapper
 * about the placement and then runs callback.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import adcore.CollectionOverflow
import common.ActivityHelper
import kotlin.jvm.internal.Ref

suspend fun RewardDisplayCoroutine(
    activity: AppCompatActivity,
    timer: AdManager,
    listener: Ref.ObjectRef<Runnable>,
    callbackTime: Ref.LongRef,
    placement: String,
    callback: Ref.ObjectRef<Runnable>
) {
    val activityRef = activity
    ActivityHelper.hideDialog(activityRef)

    val schedulerRef = timer
    val cacheMgr = listener
    schedulerRef.mainHandler.postDelayed(cacheMgr.element, callbackTime.element)
    val reward = CollectionOverflow.reward

    reward?.shouldShow(placement)
    val failCallback = callback
    failCallback.element.run()
}
