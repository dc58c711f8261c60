/*
 * Runs when the update-info task completes, whether it succeeded or failed, and after a
 * half-second pause shows the checker's update dialog with the version list, unless the flag has
 * been set by then.
 */
package app.update

import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref.BooleanRef
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import strings.StringDecoder

class UpdateCompleteListener(
    private val resultHandled: BooleanRef,
    private val checker: UpdateChecker,
    private val versionList: List<String>
) :
    OnCompleteListener<AppUpdateInfo> {
    override fun onComplete(task: Task<AppUpdateInfo>) {
        Logger.d(
            StringDecoder.decode("", "") + resultHandled.element
        )
        if (!checker.activity.isDestroyed
        ) {
            checker.activity.lifecycleScope.launch {
                // The 500 ms wait gives any other holder of the shared flag time to set it before
                // it is read.
                delay(500)
                if (!resultHandled.element) checker.showUpdateDialog(versionList)
            }
        }
    }
}
