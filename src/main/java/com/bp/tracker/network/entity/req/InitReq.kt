/*
 * A request that carries only a type number, sent as "type".
 */
package com.bp.tracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class InitReq(
    @SerializedName("type")                     var type:Int
)
