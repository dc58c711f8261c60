/*
 * Gives DiffUtil the sizes of two list snapshots and hands each item comparison to the differ's
 * configured item callback.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil

// Compares two lists through the differ's item callback.
class ListDiffCallback<T>(
  private val oldList: List<T>,
  private val newList: List<T>,
  private val owner: AsyncDiffer<T>
) : DiffUtil.Callback() {
  override fun getOldListSize() = oldList.size

  override fun getNewListSize() = newList.size

  /**
   * The !! means neither list may hold null items, because a null throws here.
   */
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
    owner.config.diffCallback.areItemsTheSame(oldList[oldItemPosition]!!, newList[newItemPosition]!!)

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
    owner.config.diffCallback.areContentsTheSame(oldList[oldItemPosition]!!, newList[newItemPosition]!!)

  /**
   * DiffUtil asks this only for items that are the same but whose contents changed.
   */
  override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) =
    owner.config.diffCallback.getChangePayload(oldList[oldItemPosition]!!, newList[newItemPosition]!!)
}
