package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class SyncDataHeartRateItem(
    @SerializedName("sid")                      var sid:Long,
    @SerializedName("cid")                      var cid:Long,
    @SerializedName("hart_rate")                var hartRate:Int,
    @SerializedName("status")                   var status:Int,
    @SerializedName("delete_status")            var delStatus:Int,
    @SerializedName("data_time")                var dataTime:Long,
    @SerializedName("remark")                   var remark:String,
    @SerializedName("hrv")                      var hrv:Float
)
