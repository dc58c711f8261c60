// Stand-in for the maker's in-house stats SDK: the application context and the current process's name.
package runtime

import android.app.Application
import android.content.Context

object ProcessUtils {
    fun appContext(application: Application): Context? = application.applicationContext

    fun processName(context: Context): String? = Application.getProcessName()
}
