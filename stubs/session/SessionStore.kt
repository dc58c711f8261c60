// Stand-in for the maker's in-house stats SDK: the current stats session.
package session

import android.content.Context

object SessionStore {
    @JvmField
    var startTime = 0L

    fun reset(context: Context?) {
        startTime = 0L
    }
}
