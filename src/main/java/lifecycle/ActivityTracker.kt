package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ads.AdLogger
import ads.clearRetention
import coroutine.DispatcherProvider
import kotlinx.coroutines.launch

// The app's open activities in the order they were created: the top one, and whether one is still open.
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    fun getTopActivity(): Activity? = activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    // Started screens: none left means the app went to the background, where a due retention notification is posted
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        started++
    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) DispatcherProvider.scope.launch { clearRetention(activity.applicationContext, AdLogger.adManager) }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    class Holder {
        companion object {
            @JvmField
            val INSTANCE = ActivityTracker()
        }
    }

    companion object {
        fun isInStack(className: String): Boolean = Holder.INSTANCE.activities.any { it.javaClass.name == className }
    }
}
