/*
 * Failure path for a reward ad that never became ready: it hides the dialog, queries the wrapper
 * for the placement and runs the fallback.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import adcore.CollectionOverflow
import common.ActivityHelper
import kotlin.jvm.internal.Ref

suspend fun RewardFailCoroutine(
    activity: AppCompatActivity,
    placement: String,
    callback: Ref.ObjectRef<Runnable>
) {
    ActivityHelper.hideDialog(activity)
    val reward = CollectionOverflow.reward

    reward?.shouldShow(placement)
    callback.element.run()
}
