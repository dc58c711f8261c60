package loader

import android.content.Context

// A unit's waterfall load: the secondary items are loaded when the primary ones are done, or the load finishes
class AdLoader(val name: String) {
    val secondaryItems = ArrayList<Any>()
    val loading = ArrayList<Any?>()
    var finished: Boolean? = null

    fun finishSecondary(success: Boolean, timeout: Boolean) {
        finished = success
    }

    fun loadItems(context: Context, items: List<*>, secondary: Boolean, parallel: Boolean, timeout: Boolean) {
        loading.addAll(items)
    }
}
