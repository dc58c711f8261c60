// Stand-in for the maker's in-house stats SDK: the local event queue; events sent through it are kept in order.
package statsdk

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class EventDispatcher {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var context: Context? = null
    val sent = mutableListOf<Pair<String, Any?>>()

    companion object {
        @JvmField
        var started = false

        @JvmField
        val instance = EventDispatcher()
    }
}
