// Stand-in for the maker's in-house stats SDK: reports that the user id changed.
package statsdk

import android.content.Context

class UserIdChangeTask(
    private val runner: TaskRunner,
    private val context: Context?,
    private val newId: String?,
    private val oldId: String?
) : Runnable {
    override fun run() {
        synchronized(runner.sent) { runner.sent += "user_id" to "$oldId>$newId" }
    }
}
