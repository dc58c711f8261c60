/*
 * Gson wrapper that reads the user_power object into a UserPower model.
 */
package com.bp.tracker.network.entity.resp

import com.bp.tracker.model.UserPower
import com.google.gson.annotations.SerializedName

data class UserPowerResp(
    @SerializedName("user_power")
    var userPower: UserPower
)
