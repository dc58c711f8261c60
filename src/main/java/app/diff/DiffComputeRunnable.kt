/*
 * Background step of AsyncDiffer. It computes a DiffUtil result between the adapter's list and the
 * new list. It then posts a DiffDispatchRunnable carrying the same generation to the owner's main
 * executor.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil

class DiffComputeRunnable<T>(
  val owner: AsyncDiffer<T>,
  val oldList: MutableList<T>,
  val newList:MutableList<T>,
  val generation:Int,
  val commitCallback: Runnable?
):Runnable{
  @SuppressWarnings("deprecation")
  override fun run() {
    val result = DiffUtil.calculateDiff(
      ListDiffCallback(
        oldList,
        newList,
        owner
      )
    )
    owner.mainThreadExecutor
      .execute(
        DiffDispatchRunnable(
          owner,
          generation,
          newList,
          result,
          commitCallback
        )
      )
  }
}
