/*
 * Bolts executors: an unbounded cached pool for I/O and the UI-thread executor. call runs a
 * callable on either one.
 */
package task

import bolts.Task
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object HttpExecutor {
    @JvmField val IO_EXECUTOR: Executor = Executors.newCachedThreadPool()
    @JvmField val NOTIFY_EXECUTOR: Executor = Task.UI_THREAD_EXECUTOR

    @JvmStatic
    fun <T> call(callable: Callable<T>, executor: Executor): Task<T> = Task.call(callable, executor)
}
