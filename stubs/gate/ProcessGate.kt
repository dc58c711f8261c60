// Stand-in for the maker's in-house stats SDK: whether this is the app's main process, and a background runner.
package gate

import java.util.concurrent.Executors

object ProcessGate {
    @JvmField
    var isMainProcess: Boolean? = null

    private val executor = Executors.newSingleThreadExecutor()

    fun runAsync(task: Runnable) {
        executor.execute(task)
    }
}
