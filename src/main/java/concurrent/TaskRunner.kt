package concurrent

import task.HttpExecutor

// Runs work on a worker thread, off the main thread
object TaskRunner {
    fun runInBackground(task: Runnable) = HttpExecutor.IO_EXECUTOR.execute(task)
}
