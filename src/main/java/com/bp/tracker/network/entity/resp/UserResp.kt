package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

// The signed-in (or device) user, as init and third-party login answer it
data class UserResp(
    @SerializedName("user")                     var user:User
) {
    data class User(
        @SerializedName("id")                   var id:Long
    )
}
