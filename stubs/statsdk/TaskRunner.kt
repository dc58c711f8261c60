// Stand-in for the maker's in-house stats SDK (its server is not reachable here): the runner keeps its settings and
// the events posted to it, in order, so they can be read back.
package statsdk

import android.content.Context
import tracking.StartCallback
import java.util.concurrent.Executors

class TaskRunner {
    var context: Context? = null
    var appId = 0
    var appKey: String? = null
    var serverUrl: String? = null
    var channel: String? = null
    var deviceId: String? = null
    var subChannel: String? = null
    var campaign: String? = null
    var userId: String? = null
    val activityNames = mutableListOf<String>()
    var startCallback: StartCallback? = null
    var started = false
    val sent = mutableListOf<Pair<String, Any?>>()
    private val executor = Executors.newSingleThreadExecutor()

    fun post(task: Runnable) {
        if (!disabled) executor.execute(task)
    }

    fun start(context: Context?) {
        if (context != null) this.context = context
        started = true
        startCallback?.onStart()
    }

    companion object {
        @JvmField
        var disabled = false

        @JvmField
        val instance = TaskRunner()

        fun sessionInfo(context: Context?): String = "${instance.deviceId}/${instance.userId}"
    }
}
