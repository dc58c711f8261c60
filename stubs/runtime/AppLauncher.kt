// Stand-in for the maker's in-house stats SDK: runs a start-up step for the application.
package runtime

import android.app.Application

object AppLauncher {
    fun run(application: Application, task: Runnable) {
        task.run()
    }
}
