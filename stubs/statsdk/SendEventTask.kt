// Stand-in for the maker's in-house stats SDK: sends one event through the local queue.
package statsdk

import android.content.Context
import com.google.gson.JsonObject

class SendEventTask(
    private val dispatcher: EventDispatcher,
    private val name: String,
    private val params: JsonObject?,
    private val context: Context?
) : Runnable {
    override fun run() {
        synchronized(dispatcher.sent) { dispatcher.sent += name to params }
    }
}
