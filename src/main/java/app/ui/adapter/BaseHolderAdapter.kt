/*
 * Base for holder adapters: keeps an optional context and two lazily built lists of nullable
 * items, while subclasses implement refresh and holder creation.
 */
package app.ui.adapter

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseHolderAdapter<T, VH : BaseViewHolder> {

     var context: Context? = null
    val pendingItems by lazy(LazyThreadSafetyMode.NONE) { ArrayList<T?>() }
    val cachedItems by lazy(LazyThreadSafetyMode.NONE) { ArrayList<T?>() }
    abstract fun refresh()
    abstract fun createViewHolder(): VH
}
