/*
 * Keeps a BaseQuickAdapter's list in step with submitted lists, diffing in the background and
 * applying results on the main thread. submitList bumps generation and gives a DiffComputeRunnable
 * to the background executor. That runnable posts a DiffDispatchRunnable to mainThreadExecutor,
 * which applies the result only if no newer list came in. It then calls commitList to notify
 * listeners and run the commit callback.
 */
package app.diff

import android.os.Handler
import android.os.Looper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncDiffer<T>(
  val adapter: BaseQuickAdapter<T, *>,
  val config:AsyncDifferConfig<T>) {

  val listUpdateCallback = BrvahListUpdateCallback(adapter)
  private val defaultMainThreadExecutor: Executor = MainThreadExecutor()
  /**
   * AsyncDifferConfig always sets mainExecutor to null, so this takes the Handler-based default.
   */
  var mainThreadExecutor: Executor = if (config.mainExecutor != null) config.mainExecutor else defaultMainThreadExecutor
  private val listeners: CopyOnWriteArrayList<ListChangedListener> = CopyOnWriteArrayList()

  @Suppress("UNCHECKED_CAST")
  fun commitList(previousList: MutableList<T>, commitCallback: Runnable?) {
    for (listener in listeners) {
      listener.onListChanged()
    }
    commitCallback?.run()
  }

  /**
   * Incremented on each submit, so a pending result with an older number is dropped when it
   * arrives.
   */
  var generation = 0

  // Diffs the new list against the adapter's off the main thread; the newest list submitted wins.
  fun submitList(newList: MutableList<T>, commitCallback: Runnable? = null) {
    // The adapter's live list is passed as the old list, and it is later cleared and refilled on
    // dispatch.
    config.backgroundThreadExecutor.execute(DiffComputeRunnable(this, adapter.data, newList, ++generation, commitCallback))
  }

  internal class MainThreadExecutor : Executor {
    private val mHandler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
      mHandler.post(command)
    }
  }

}
