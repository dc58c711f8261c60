// Stand-in for the maker's in-house stats SDK: sends the user agent to the stats server once.
package consent

import kotlinx.coroutines.CoroutineScope
import statsdk.TaskRunner

class ConsentGrantedTask(private val next: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TaskRunner.instance.post(Runnable {
            synchronized(TaskRunner.instance.sent) { TaskRunner.instance.sent += "user_agent" to UserAgent.value }
        })
        UserAgent.uploaded = true
    }
}
