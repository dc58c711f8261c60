// Stand-in for Firebase Remote Config's stored set of values (here, the in-app defaults).
package configcache

import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class ConfigSnapshot(
    val configs: JSONObject,
    fetchTime: Date,
    abtExperiments: JSONArray,
    personalization: JSONObject,
    templateVersion: Long,
    rolloutMetadata: JSONArray
) {
    companion object {
        val defaultFetchTime = Date(0L)
    }
}
