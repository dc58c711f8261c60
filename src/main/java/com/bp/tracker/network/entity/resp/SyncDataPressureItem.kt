/*
 * Holds one pressure record parsed by Gson from a sync response.
 */
package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * Gson reads keys from SerializedName, not property names, so delete_status fills delStatus and
 * data_time fills dataTime; renaming a property keeps parsing intact.
 */
data class SyncDataPressureItem(
    @SerializedName("sid")                      var sid:Long,
    @SerializedName("cid")                      var cid:Long,
    @SerializedName("diastole")                 var diastole:Int,
    @SerializedName("contract")                 var contract:Int,
    @SerializedName("pulse")                    var pulse:Int,
    @SerializedName("status")                   var status:Int,
    @SerializedName("delete_status")            var delStatus:Int,
    @SerializedName("data_time")                var dataTime:Long,
    @SerializedName("remark")                   var remark:String
)
