// Stand-in for Firebase Remote Config's stored set of values (here, the in-app defaults).
package configcache

import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class ConfigSnapshot(
    val configs: JSONObject,
    val fetchTime: Date,
    val abtExperiments: JSONArray,
    val personalization: JSONObject,
    val templateVersion: Long,
    val rolloutMetadata: JSONArray
) {
    companion object {
        val defaultFetchTime = Date(0L)
    }
}
