/*
 * Holds a height in pixels that is read once, on first use, from MMKV storage, with 220 dp
 * converted to pixels as the default.
 */
package app.ui.aidoctor

import display.DisplayUtils
import prefs.PrefsHelper
import com.tencent.mmkv.MMKV
import strings.StringDecoder

object KeyboardHeightCache {
    val storageKey: String = StringDecoder.decode("", "")

    var height: Int

    init {
        val key = StringDecoder.decode("", "")
        var currentStoredValue = DisplayUtils.dpToPx(220.0f).toInt()
        try {
            // If the storage cannot be opened or read, the error is printed and the default stays.
            val mmkv = PrefsHelper.mmkv ?: MMKV.defaultMMKV()
            currentStoredValue = mmkv.decodeInt(key, currentStoredValue)
        } catch (error: Exception) {
            error.printStackTrace()
        }
        height = currentStoredValue
    }
}
