/*
 * Holds per-event parameter rules parsed from fetched app settings. loadRestrictiveEvents rebuilds
 * the rules and the set of event names to process from a JSON object keyed by event name.
 * getRestrictiveParam looks up a parameter's value for an event. Both return early while
 * CrashGuard reports this object as crashing, and throwables that are not Exceptions are passed to
 * CrashGuard. Lookups return null until a load succeeds.
 */
package app.restrict

import androidx.annotation.RestrictTo
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import crash.CrashGuard
import socialsdk.AppInfo
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object RestrictiveEventManager {

  private var enabled = false
  private val restrictiveEvents = ArrayList<RestrictiveEventRule>()
  private val processEventNames: MutableSet<String> = CopyOnWriteArraySet()

  fun getRestrictiveParam(eventName: String?, key: String?): String? {
    if (CrashGuard.isCrashing(this)) return null
    try {
      // Iterates a copy of the rules. The first rule whose event name and key both match supplies
      // the value; otherwise the result is null.
      for (rule in ArrayList(restrictiveEvents)) {
        if (rule == null || eventName != rule.eventName) continue
        for (keyName in rule.restrictiveParams.keys) {
          if (key == keyName) {
            return rule.restrictiveParams[keyName]
          }
        }
      }
    } catch (e: Exception) {

    } catch (t: Throwable) {
      CrashGuard.handleThrowable(t, this)
    }
    return null
  }

  fun loadRestrictiveEvents() {
    if (CrashGuard.isCrashing(this)) return
    try {
      val settings = FetchedAppSettingsManager.queryAppSettings(
        AppInfo.appId(), false)
      // Missing settings or an empty setting leave the previously loaded rules in place.
      if (settings == null || settings.restrictiveDataSetting.isNullOrEmpty()) {
        return
      }

      val restrictiveParamsJson =
        settings.restrictiveDataSetting ?: return

      val jsonObject = JSONObject(restrictiveParamsJson)

      // Clearing happens only after the JSON has parsed, so malformed settings keep the old data.
      restrictiveEvents.clear()
      processEventNames.clear()

      val keys = jsonObject.keys()
      var key: String
      while (keys.hasNext()) {
        key = keys.next()

        val restrictiveParams = jsonObject.getJSONObject(key) ?: continue

        // For example, {"purchase":{"restrictive_param":{"email":"1"}}} yields a rule for purchase
        // that maps email to "1".
        val restrictiveRule = RestrictiveEventRule(key, HashMap())
        val restrictiveParam = restrictiveParams.optJSONObject("restrictive_param")
        if (restrictiveParam != null) {
          val filterRestrictiveParams = Utility.convertJSONObjectToStringMap(restrictiveParam)
          restrictiveRule.restrictiveParams = filterRestrictiveParams
          // Only events that have a restrictive_param object are added as rules.
          restrictiveEvents.add(restrictiveRule)
        }

        val currentEventProcessName = restrictiveRule.eventName
        // An event with a process_event_name key joins processEventNames whether or not it
        // produced a rule.
        if (restrictiveParams.has("process_event_name")) {
          processEventNames.add(currentEventProcessName)
        }
      }
    } catch (e: Exception) {
    } catch (t: Throwable) {
      CrashGuard.handleThrowable(t, this)
    }
  }

  internal class RestrictiveEventRule(var eventName: String, var restrictiveParams: Map<String, String>)
}
