/*
 * Backend entitlement record: is_vip as an Int flag, item_id possibly null.
 */
package com.bp.tracker.model

import com.google.gson.annotations.SerializedName

data class UserPower(
    @SerializedName("is_vip")                   var isVip:Int,
    @SerializedName("item_id")                  var itemId:String?
)
