// Stand-in for the Facebook SDK's global state (app events on, debug logging and its behaviours).
package socialsdk

object AppInfo {
    @JvmField
    var eventsEnabled = false

    @JvmField
    var debugEnabled = false

    @JvmField
    val logBehaviors = mutableSetOf<LogBehavior>()

    // The app's Facebook app id (none set here)
    @JvmField
    var applicationId: String? = null

    @JvmStatic
    fun appId(): String? = applicationId
}
