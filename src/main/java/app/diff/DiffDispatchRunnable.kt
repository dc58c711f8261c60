/*
 * Main-thread step that applies a computed diff only while its generation is still the latest.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil

class DiffDispatchRunnable<T>(
  val owner: AsyncDiffer<T>,
  val generation: Int,
  val newList: MutableList<T>,
  val result: DiffUtil.DiffResult,
  val commitCallback: Runnable?
):Runnable{

  override fun run() {
    if (owner.generation == generation) {
      val adapter = owner.adapter
      val oldList = adapter.data
      // The same list object is kept and its contents are replaced, so oldList holds the new items
      // by the time commitList receives it.
      adapter.data.run { clear(); addAll(newList) }
      // Updates are dispatched after the data swap, so the adapter already holds the new items
      // when it is notified.
      result.dispatchUpdatesTo(owner.listUpdateCallback)
      owner.commitList(oldList, commitCallback)
    }
  }
}
