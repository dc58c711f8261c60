package app.update

import androidx.lifecycle.lifecycleScope
import bj.x_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import strings.StringDecoder

class UpdateCompleteListener(
    private val state: x_2,
    private val manager: UpdateChecker,
    private val paths: List<String>
) :
    OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        Logger.d(
            StringDecoder.decode("", "") + state.n
        )
        if (!manager.activity.isDestroyed
        ) {
            manager.activity.lifecycleScope.launch {
                delay(500)
                if (!state.n) manager.showUpdateDialog(paths)
            }
        }
    }
}
