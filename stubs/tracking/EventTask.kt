// Stand-in for the maker's in-house stats SDK: sends one event to the stats server (kept by the runner here).
package tracking

import com.google.gson.JsonObject
import statsdk.TaskRunner

class EventTask(private val name: String, private val params: JsonObject?) : Runnable {
    override fun run() {
        val runner = TaskRunner.instance
        synchronized(runner.sent) { runner.sent += name to params }
    }
}
