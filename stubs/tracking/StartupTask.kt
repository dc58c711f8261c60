// Stand-in for the maker's in-house stats SDK: the start-up step run when the SDK is set up; it opens a session.
package tracking

import session.SessionTasks

class StartupTask(private val next: Runnable?) : Runnable {
    override fun run() {
        SessionTasks.newSessionTask().run()
        next?.run()
    }
}
