package app.ui.aidoctor

import bg.MathUtils
import prefs.PrefsHelper
import com.tencent.mmkv.MMKV
import strings.StringDecoder

object SettingsCache {
    val storageKey: String = StringDecoder.decode("", "")

    var threshold: Int

    init {
        val key = StringDecoder.decode("", "")
        var currentStoredValue = MathUtils.dpToPx(220.0f).toInt()
        try {
            val mmkv = PrefsHelper.mmkv ?: MMKV.defaultMMKV()
            currentStoredValue = mmkv.decodeInt(key, currentStoredValue)
        } catch (error: Exception) {
            error.printStackTrace()
        }
        threshold = currentStoredValue
    }
}
