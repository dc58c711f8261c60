// Stand-in for the maker's in-house stats SDK: starts a new stats session.
package session

object SessionTasks {
    fun newSessionTask() = Runnable { SessionStore.startTime = System.currentTimeMillis() }
}
