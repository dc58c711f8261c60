/*
 * Every read and write goes through kv, which uses PrefsHelper.mmkv when it is set and the default
 * MMKV instance otherwise. The var fields load their value once, when AdFlags is first used, so
 * assigning them changes only memory. The string-keyed getters and setters hit storage on every
 * call.
 */
package config

import com.tencent.mmkv.MMKV
import prefs.PrefsHelper
import strings.StringDecoder

// The app's settings and counters, kept in MMKV. The fields below are stored by the code that sets them, under
// its own keys; the other values store themselves.
object AdFlags {
    // Which time the sleep screen's picker sets
    const val SLEEP_SETTING = 0
    /**
     * sleepTime and setSleepTime append these to the key, so SLEEP_TIME is stored under
     * "sleepTime1".
     */
    const val SLEEP_TIME = 1

    /**
     * A getter rather than a stored value, so each access looks PrefsHelper.mmkv up again and
     * picks up an instance set later.
     */
    private val kv: MMKV
        get() = PrefsHelper.mmkv ?: MMKV.defaultMMKV()

    /**
     * Each default (false, empty, 0) applies when the key is absent at first use of AdFlags.
     */
    var sdkInitialized = kv.decodeBool(StringDecoder.decode("", ""), false)
    var installReferrer = kv.decodeString(StringDecoder.decode("", "")) ?: ""
    var lastSteps = kv.decodeInt(StringDecoder.decode("", ""), 0)
    var lastShowTime = kv.decodeLong(StringDecoder.decode("", ""), 0L)
    var lastSyncTime = kv.decodeLong(StringDecoder.decode("", ""), 0L)
    var showCount = kv.decodeInt(StringDecoder.decode("", ""), 0)
    var interRevenue = kv.decodeDouble(StringDecoder.decode("", ""), 0.0)
    var splashRevenue = kv.decodeDouble(StringDecoder.decode("", ""), 0.0)

    /**
     * Returns the in-memory lastSyncTime, not a fresh read from storage.
     */
    val syncAmount: Long
        get() = lastSyncTime

    /**
     * Unlike the var fields above, this reads and writes storage on each access.
     */
    var lastSequence: Long
        get() = kv.decodeLong("lastSequence", 0L)
        set(value) {
            kv.encode("lastSequence", value)
        }

    val lastDeviceId: String
        get() = kv.decodeString("lastDeviceId") ?: ""

    fun saveDeviceId(id: String) = kv.encode("lastDeviceId", id)

    // Taken on the first call
    fun firstLaunchTime(): Long {
        var time = kv.decodeLong("firstLaunchTime", 0L)
        // 0 means nothing stored yet. Only the first call stores the current time, and later
        // calls, serverTime and getFirstUseTime all return that saved value.
        if (time == 0L) {
            time = System.currentTimeMillis()
            kv.encode("firstLaunchTime", time)
        }
        return time
    }

    fun serverTime(): Long = firstLaunchTime()

    fun getFirstUseTime(): Long = firstLaunchTime()

    val openCount: Long
        get() = kv.decodeLong("openCount", 0L)

    /**
     * Adds one to the stored count, so 4 becomes 5.
     */
    fun refresh() = kv.encode("openCount", openCount + 1)

    fun update(time: Long = System.currentTimeMillis()) = kv.encode("update", time)

    val startTime: Long
        get() = kv.decodeLong("startTime", 0L)

    fun recordTimestamp(time: Long) = kv.encode("startTime", time)

    // Negative while no sleep is going on
    val sleepStartTime: Long
        get() = kv.decodeLong("sleepStartTime", -1L)

    /**
     * Storing a negative value, such as the getter's default of -1, reports no sleep in progress
     * again.
     */
    fun setSleepStartTime(time: Long) = kv.encode("sleepStartTime", time)

    // The sleep page's picked times, by the picker's type (SLEEP_SETTING: bed time, SLEEP_TIME: wake-up time)
    fun sleepTime(type: Int): Long = kv.decodeLong("sleepTime$type", 0L)

    fun setSleepTime(type: Int, time: Long) = kv.encode("sleepTime$type", time)

    val sleepTimerType: String
        get() = kv.decodeString("sleepTimerType") ?: "OFF"

    /**
     * Writes the same key the sleepTimerType getter reads, which returns "OFF" when nothing is
     * stored.
     */
    fun setMusicTimerType(type: String) = kv.encode("sleepTimerType", type)

    val playStartTime: Long
        get() = kv.decodeLong("playStartTime", 0L)

    fun updatePlayStartTime(time: Long) = kv.encode("playStartTime", time)

    val playMode: String
        get() = kv.decodeString("playMode") ?: "LIST_CYCLE"

    val bannerRevenue: Double
        get() = kv.decodeDouble("bannerRevenue", 0.0)

    fun updateBannerRevenue(value: Double) = kv.encode("bannerRevenue", value)

    val rewardRevenue: Double
        get() = kv.decodeDouble("rewardRevenue", 0.0)

    fun updateRewardRevenue(value: Double) = kv.encode("rewardRevenue", value)

    val appRevenue: Double
        get() = kv.decodeDouble("appRevenue", 0.0)

    fun updateAppRevenue(value: Double) = kv.encode("appRevenue", value)

    val consentGranted: Boolean
        get() = kv.decodeBool("consentGranted", false)

    fun updateConsentGranted(granted: Boolean) = kv.encode("consentGranted", granted)

    val splashInterstitialEnabled: Boolean
        get() = kv.decodeBool("splashInterstitialEnabled", false)

    val showPermissionOnSplash: Boolean
        get() = kv.decodeBool("showPermissionOnSplash", false)

    val showHint: Boolean
        get() = kv.decodeBool("showHint", false)

    val chartLockEnabled: Boolean
        get() = kv.decodeBool("chartLockEnabled", false)

    val sugarUnlocked: Boolean
        get() = kv.decodeBool("sugarUnlocked", false)

    /**
     * Each unlock only ever writes true. heartRateUnlocked is written here but has no getter in
     * this object.
     */
    fun unlockSugarChart() = kv.encode("sugarUnlocked", true)

    fun unlockHeartRateChart() = kv.encode("heartRateUnlocked", true)

    fun unlockPressureChart() = kv.encode("pressureUnlocked", true)

    val pressureUnlocked: Boolean
        get() = kv.decodeBool("pressureUnlocked", false)

    /**
     * Only sets the flag to true. setFlag("valueChanged", false) is the way to clear it.
     */
    fun notifyValueChanged() = kv.encode("valueChanged", true)

    fun markContractGuideShown() = kv.encode("contractGuideShown", true)

    val contractGuideShown: Boolean
        get() = kv.decodeBool("contractGuideShown", false)

    val mode: Int
        get() = kv.decodeInt("mode", 0)

    /**
     * Writes any Boolean key, so it can also clear the flags above, for example
     * setFlag("sugarUnlocked", false).
     */
    fun setFlag(key: String, value: Boolean) = kv.encode(key, value)

    fun setAge(age: Long) = kv.encode("age", age)

    val age: Long
        get() = kv.decodeLong("age", 0L)

    fun setGender(gender: Int) = kv.encode("gender", gender)

    val gender: Int
        get() = kv.decodeInt("gender", 0)

    fun setUserTag(tag: String) = kv.encode("userTag", tag)

    fun setUserTime(time: Long) = kv.encode("userTime", time)

    fun setAccountTime(time: Long) = kv.encode("accountTime", time)

    fun setLastCheckVersionTime(time: Long) = kv.encode("lastCheckVersionTime", time)

    // The language picked on the language screen
    var language: String
        get() = kv.decodeString("language") ?: "en"
        set(value) {
            kv.encode("language", value)
        }
}
