/*
 * Holds the background executor and item callback used by AsyncDiffer. mainExecutor is fixed at
 * null, so AsyncDiffer posts to the main looper.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class AsyncDifferConfig<T>(val backgroundThreadExecutor: Executor, val diffCallback: DiffUtil.ItemCallback<T>) {
  val mainExecutor: Executor? = null

  class Builder<T>(private val mDiffCallback: DiffUtil.ItemCallback<T>) {
    private var executor: Executor? = null

    companion object {
      private val lock = Any()
      private var defaultExecutor: ExecutorService? = null
    }
  }

}
