// Stands in for the Facebook SDK's fetched app settings and utilities (the SDK is a stand-in here, see socialsdk/):
// Facebook's server can't be reached, so no settings are fetched; settings an app already holds sit in `cached`.
package com.facebook.internal

import org.json.JSONObject

class FetchedAppSettings(val restrictiveDataSetting: String?)

object FetchedAppSettingsManager {
    @JvmField val cached = HashMap<String, FetchedAppSettings>()

    @JvmStatic
    fun queryAppSettings(applicationId: String?, forceRequery: Boolean): FetchedAppSettings? = cached[applicationId]
}

object Utility {
    // Limited data use: set when the app restricts what the SDK may send
    @JvmField var dataProcessingRestricted = false

    @JvmStatic
    fun isDataProcessingRestricted(): Boolean = dataProcessingRestricted

    @JvmStatic
    fun convertJSONObjectToStringMap(json: JSONObject): Map<String, String> =
        json.keys().asSequence().associateWith { json.getString(it) }
}
