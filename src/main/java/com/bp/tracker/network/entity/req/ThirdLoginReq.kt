/*
 * A third-party sign-in request: the service type and account id, as ThirdLogin holds them, plus
 * the service's token.
 */
package com.bp.tracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class ThirdLoginReq(
    @SerializedName("type")                     var type:Int,
    @SerializedName("account_id")               var accountId:String,
    @SerializedName("token")                    var token:String
)
