package concurrent

import java.util.concurrent.Executors

// Runs work on a worker thread, off the main thread
object TaskRunner {
    private val executor = Executors.newCachedThreadPool()

    fun runInBackground(task: Runnable) = executor.execute(task)
}
