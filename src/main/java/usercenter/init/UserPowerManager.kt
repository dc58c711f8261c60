package usercenter.init

import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.ThirdLogin
import com.bp.tracker.network.entity.resp.UserResp
import com.bp.tracker.model.UserPower
import com.tencent.mmkv.MMKV
import config.AdFlags
import json.JsonSerializer
import prefs.PrefsHelper

// The user's side of the app, kept in the app's key-value store: paid power, the preferred measurement, and the age
// and gender given on the add screens (AdFlags).
object UserPowerManager {
    enum class FunPreference { LOCAL, REMOTE, HISTORY }

    enum class Gender { MALE, FEMALE }

    private val kv: MMKV
        get() = PrefsHelper.mmkv ?: MMKV.defaultMMKV()

    val instance: UserPowerManager get() = this

    fun isVip(): Boolean = kv.decodeBool("vip", false)

    // The paid power the backend last reported (null: never asked)
    fun getUserPower(): UserPower? = kv.decodeString("userPower")?.let { JsonSerializer.getGson().fromJson(it, UserPower::class.java) }

    fun isPaid(): Boolean = getUserPower()?.isVip == 1

    fun updateUserPower(power: UserPower, purchased: Boolean) {
        kv.encode("userPower", JsonSerializer.toJson(power))
        kv.encode("vip", power.isVip == 1)
    }

    // None until the user picks one
    fun funPreference(): FunPreference? = kv.decodeString("funPreference")?.let { FunPreference.valueOf(it) }

    // The age given, shown after the age label
    fun ageSuffix(): String = AdFlags.age.toString()

    fun genderLabelRes(): Int =
        if (AdFlags.gender == Gender.FEMALE.ordinal) R.string.blood_pressure_Female else R.string.blood_pressure_Male

    // The backend's user: the device's (init) or the one signed in with a third-party account
    class UserInfo(var login: Boolean = false, var model: UserResp? = null, var thirdLogin: ThirdLogin? = null, var lastReqTime: Long = 0L)

    private var info = UserInfo()

    fun userInfo(): UserInfo = info

    fun isLoggedIn(): Boolean = info.login

    fun hasPower(): Boolean = isVip()

    // The paid power comes with fetchUserPower: a login or init keeps what was known
    fun updatePower(before: Boolean, notify: Boolean) {}

    fun onLoginChanged(before: Boolean, notify: Boolean) {}

    // Signed out: the user goes, the paid power stays with the device
    fun clear() {
        info = UserInfo()
    }

    // The account is gone: its paid power too
    fun reset() {
        clear()
        kv.encode("vip", false)
    }
}
