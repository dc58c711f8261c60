package com.bp.tracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class SyncDataBloodGlucoseItem(
    @SerializedName("sid")                      var sid:Long,
    @SerializedName("cid")                      var cid:Long,
    @SerializedName("blood_sugar")              var bloodSugar:Float,
    @SerializedName("status")                   var status:Int,
    @SerializedName("delete_status")            var delStatus:Int,
    @SerializedName("data_time")                var dataTime:Long,
    @SerializedName("remark")                   var remark:String
)
