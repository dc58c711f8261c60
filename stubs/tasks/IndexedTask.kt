// Stand-in for the maker's in-house stats SDK: the queue's start-up task; it binds the queue to the app.
package tasks

import android.content.Context
import statsdk.EventDispatcher

class IndexedTask(private val dispatcher: EventDispatcher, private val context: Context?, private val index: Int) :
    Runnable {
    override fun run() {
        dispatcher.context = context
    }
}
