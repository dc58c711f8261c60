package loader

import android.content.Context

// A unit's waterfall load: the primary items first, the secondary items when the primary ones are done, or the load
// finishes
class AdLoader(val name: String) {
    val primaryItems = ArrayList<Any>()
    var primaryStartTime = 0L
    val secondaryItems = ArrayList<Any>()
    val loading = ArrayList<Any?>()
    var finished: Boolean? = null

    fun finishPrimary(success: Boolean, timeout: Boolean) {
        finished = success
    }

    fun loadPrimary(context: Context) = loadItems(context, primaryItems, false, false, false)

    fun finishSecondary(success: Boolean, timeout: Boolean) {
        finished = success
    }

    fun loadItems(context: Context, items: List<*>, secondary: Boolean, parallel: Boolean, timeout: Boolean) {
        loading.addAll(items)
    }
}

// Loads a loader's primary items on a worker thread
class LoadPrimaryTask(private val loader: AdLoader, private val context: Context) : Runnable {
    override fun run() = loader.loadPrimary(context)
}
