package com.bp.tracker.network.entity.resp

import com.bp.tracker.model.UserPower
import sb.b_2

data class UserPowerResp(
    @b_2("user_power")
    var userPower: UserPower
)
