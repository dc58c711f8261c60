package repository

import json.JsonSerializer
import prefs.PrefsHelper
import strings.StringDecoder

// The optional versions the user declined, as the update dialog keeps them (PrefsHelper.putList)
class VersionStore {
    private val key = StringDecoder.decode("", "")

    fun loadVersions(): List<String> = (0 until PrefsHelper.getInt(key + StringDecoder.decode("", ""), false)).mapNotNull {
        PrefsHelper.getString(key + it, false)?.let { json -> JsonSerializer.getGson().fromJson(json, String::class.java) }
    }

    fun isVersionRecorded(versionCode: String): Boolean = versionCode in loadVersions()
}
