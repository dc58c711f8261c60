package app.base

import android.content.Context
import androidx.annotation.LayoutRes

/**
 * Base class holding a context, a layout resource and two lazily created lists.
 */
abstract class LazyListHolder<T> {

    /**
     * First lazily created list.
     */
    protected val items: ArrayList<Any> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }

    /**
     * Second lazily created list.
     */
    protected val listeners: ArrayList<Any> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }

    /**
     * Context, set before use.
     */
    protected lateinit var context: Context

    /**
     * Provides the layout identifier to inflate.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun bind()
}
