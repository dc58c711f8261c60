package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// The app-wide coroutine scope: work that outlives a screen (background by default; callers switch to Main).
object DispatcherProvider : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    val instance: CoroutineScope get() = this
    val scope: CoroutineScope get() = this
    val appScope: CoroutineScope get() = this
    val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
