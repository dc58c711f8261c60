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
    private val state: BooleanRef,
    private val manager: UpdateChecker,
    private val paths: List<String>
) :
    OnCompleteListener<AppUpdateInfo> {
    override fun onComplete(task: Task<AppUpdateInfo>) {
        Logger.d(
            StringDecoder.decode("", "") + state.element
        )
        if (!manager.activity.isDestroyed
        ) {
            manager.activity.lifecycleScope.launch {
                delay(500)
                if (!state.element) manager.showUpdateDialog(paths)
            }
        }
    }
}
